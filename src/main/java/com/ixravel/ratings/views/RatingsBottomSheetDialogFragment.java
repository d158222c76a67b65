/*
 * Bottom sheet that lists ratings and submits them. The caller sets ratings and callback before
 * the view is created. onViewCreated builds a RatingsPresenterImpl over that list and starts it.
 * setupViews wires the close button, a RatingsAdapter and the submit button, which is shown only
 * while at least one rating is still 0. Submitting dismisses the sheet, shows a loading dialog on
 * the MainActivity reached through the callback, and hands the list to that activity's
 * MainPresenter.
 */
package com.ixravel.ratings.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.emoji2.text.g_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Rating;

import app.ratings.RatingsAdapter;
import app.ratings.RatingsPresenter;
import app.ratings.RatingsPresenterImpl;
import app.ratings.RatingsView;

import app.ui.main.MainPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.core.AppCache;
import app.core.DimensionUtils;

import base.BaseBottomSheetFragment;

import fonts.FontManager;

import callbacks.MainActivityCallback;

public class RatingsBottomSheetDialogFragment extends BaseBottomSheetFragment implements RatingsView {

    /**
     * Handed to the presenter as is in onViewCreated, so it must be filled before the view is
     * created.
     */
    public ArrayList ratings=new ArrayList<Rating>();

    /**
     * Must be a MainActivityCallback whose receiver is a MainActivity. The submit handler casts to
     * both and throws otherwise.
     */
    public RatingsCallback callback;

    public RatingsPresenter presenter;

    /**
     * Title id comes from the com.garvatro R class, not the app's, and it has to match the binding
     * class.
     */
    @BindView(com.garvatro.R.id.title)
    public TextView title;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.submit)
    public Button submit;

    /**
     * Declares no methods. The submit handler reaches the activity only through the cast to
     * MainActivityCallback.
     */
    public interface RatingsCallback {

    }

    public void setupViews() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and the loop below both use presenter, so it must be set before this runs.
        RatingsAdapter adapter = new RatingsAdapter(getActivity(), presenter);
        recyclerView.setAdapter(adapter);

        // For example, ratings of 4 and 0 show submit, ratings of 4 and 5 hide it, and an empty
        // list hides it.
        boolean shouldHide = true;
        for (Rating rate: presenter.getRatings()) {
            if (rate.getAttributes().getRating() == 0) {
                shouldHide = false;
                break;
            }
        }

        submit.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
        submit.setBackgroundColor(DimensionUtils.getThemeColor(getActivity()));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RatingsCallback cb = callback;
                Dialog dialog = getDialog();
                List<Rating> list = presenter.getRatings();
                MainActivity activity = (MainActivity) ((MainActivityCallback) cb).receiver;
                // The sheet is dismissed before the activity's loading dialog appears.
                dialog.dismiss();
                activity.showLoadingDialog();
                MainPresenter mainPresenter = activity.mainPresenter;
                if (mainPresenter == null) {
                    // Throws when the activity's mainPresenter has not been set yet.
                    Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                    throw null;
                }
                mainPresenter.submitRatings(list);
            }
        });
    }

    public void setupFonts() {
        title.setTypeface(FontManager.Fonts.bold);
        submit.setTypeface(FontManager.Fonts.regular);

    }

    public void setupTranslations() {
        g_2.i("rate_your_experience", "Rate your experience", title);
        submit.setText(AppCache.getInstance().getTranslation("submit_rating"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_ratings, container, false);
        // Assigns the @BindView fields through the generated _ViewBinding class. It must run
        // before any setup method reads them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is created on each view creation, and it replaces any presenter passed
        // to setPresenter.
        presenter = new RatingsPresenterImpl(this);
        ((RatingsPresenterImpl) presenter).ratings = ratings;
        // The ratings list is assigned before start, so start sees it.
        presenter.start();
    }

    @Override
    public void setPresenter(RatingsPresenter presenter) {
        this.presenter = (RatingsPresenter) presenter;
    }
}
