package com.ixravel.payment.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lahza.app.R;

import app.core.AppCache;
import base.BaseDialogFragment;

/**
 * Full-screen confirmation dialog that shows an order-placed or order-scheduled label and closes
 * itself shortly after its views are created.
 */
public class OrderDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.proper_label)
    public AppCompatTextView properLabel;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;

    public boolean isScheduled;
    private final Handler handler = new Handler();

    public OrderDialogFragment() {
    }

    /**
     * The flag is kept in the arguments, so a restored dialog picks the same label text in
     * onViewCreated.
     */
    public OrderDialogFragment(boolean isScheduled) {
        this.isScheduled = isScheduled;
        Bundle args = new Bundle();
        args.putBoolean("is_scheduled", isScheduled);
        setArguments(args);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isScheduled = requireArguments().getBoolean("is_scheduled");
    }

    // Use 'onCreateView' method to return the actual RootView of the dialog
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_set, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // 'onStart' method is for making UI changes regarding colors and size
    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sizing must happen here rather than in onCreateView because the dialog window
                // exists and gets its layout only once the fragment starts.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // draw the status bar background with the color of an empty TypedValue
                TypedValue typedValue = new TypedValue();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A fresh TypedValue has data 0, so the status bar color is 0, which is fully
                // transparent.
                window.setStatusBarColor(typedValue.data);
            }
        }
    }

    // 'onViewCreated' is where we assign behaviour or even events to views in our dialog
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only touch the views while the fragment is still added
        if (isAdded()) {
            if(isScheduled){
                // The second argument is the text used when no translation is cached, and the
                // label is upper-cased in both cases.
                properLabel.setText(AppCache.getInstance().getTranslationOrDefault("order_scheduled","ORDER SCHEDULED").toUpperCase());
            } else {
                properLabel.setText(AppCache.getInstance().getTranslationOrDefault("order_placed","ORDER PLACED").toUpperCase());
            }

            try {
                // The dismiss runs 2250 ms later unless the view is destroyed first; it may run
                // after the host has saved its state.
                handler.postDelayed(() -> {
                    dismissAllowingStateLoss();
                }, 2250);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
