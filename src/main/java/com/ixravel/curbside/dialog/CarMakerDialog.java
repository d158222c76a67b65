/*
 * Shows a list of car makers in a dialog, through an adapter that receives this fragment as its
 * callback. The creator must set makers and listener before showing it. onCreateView builds the
 * adapter from makers once and fills the translated labels, and onStart widens the window. Both
 * cancelling and dismissing report onClose to the listener, so a cancel reports it twice.
 */
package com.ixravel.curbside.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.curbside.adapter.CarMakerListAdapter;
import com.ixravel.solosdk.api.models.objects.curbside.CarMaker;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppCache;

public class CarMakerDialog extends DialogFragment implements CarMakerListAdapter.CarMakerAdapterListener {
    /**
     * Makers to list, set by the creator before the dialog is shown, because onCreateView builds
     * the adapter from it.
     */
    public List<CarMaker> makers;
    /**
     * Kept across view rebuilds: onCreateView creates it only when it is null, so a recreated view
     * reuses the same adapter and its data.
     */
    public CarMakerListAdapter adapter;

    public TextView descText;
    public EditText carMakerText;
    public NestedScrollView mainScroll;
    public CardView checkLayout;
    public ConstraintLayout manualColorLayout;

    /**
     * Callback to the dialog's owner; EditCarDialog treats a null makerStr as a pick from the list
     * and a non-null one as a typed maker name.
     */
    public interface CarMakerListener {
        void onMakerSelected(@Nullable CarMaker maker, @Nullable String makerStr);

        void onClose();
    }

    public CarMakerListener listener;

    /**
     * A cancel (back press or outside tap) is followed by onDismiss, which calls onClose again, so
     * the listener hears onClose twice in that case.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        listener.onClose();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar has to be removed before the dialog's content is attached, so this comes
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_dialog_car_maker, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.maker_list);
        TextView title = rootView.findViewById(R.id.label);
        mainScroll = rootView.findViewById(R.id.nested_main);
        carMakerText = rootView.findViewById(R.id.car_maker_text);
        descText = rootView.findViewById(R.id.label_desc);
        checkLayout = rootView.findViewById(R.id.check_layout);
        manualColorLayout = rootView.findViewById(R.id.check_manual_color);

        // Labels come from the app's translation cache and fall back to the English text given
        // here when the key has no translation.
        descText.setText(AppCache.getInstance().getTranslationOrDefault("your_car_maker_is_on_the_list", "Your car maker is not on the list?"));
        title.setText(AppCache.getInstance().getTranslationOrDefault("car_manufacturer", "Car Manufacturer"));

        if (adapter == null)
            adapter = new CarMakerListAdapter(getActivity(), makers, this);

        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Window settings go in onStart because the dialog window exists by then; the layout is full
     * width and as tall as its content, the transparent background lets the inflated layout draw
     * its own, and adjust-pan shifts the window for the keyboard instead of resizing it.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            @ColorInt int color = typedValue.data;
            dialog.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Runs after every dismissal, including one the owner triggers from its own callbacks, so
     * listener must be set before the dialog is shown.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onClose();
    }
}
