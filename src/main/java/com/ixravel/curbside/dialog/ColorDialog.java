/*
 * Presents a list of color strings in a dialog, through an adapter that reports taps back to this
 * fragment. The creator sets colors and listener before showing it. onCreateView builds the
 * adapter once and sets the translated title, and onStart sizes the window to full width. onCancel
 * and onDismiss both report onClose.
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
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.curbside.adapter.ColorListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppCache;

public class ColorDialog extends DialogFragment implements ColorListAdapter.ColorAdapterListener {
    /**
     * Color strings to list; they must be set before onCreateView, which builds the adapter from
     * them.
     */
    public List<String> colors;
    /**
     * Created only when null, so a rebuilt view keeps the existing adapter.
     */
    public ColorListAdapter adapter;


    /**
     * EditCarDialog dismisses this dialog in onColorSelected and stores the chosen string as the
     * car's color.
     */
    public interface ColorDialogListener {
        void onColorSelected(String color);
        void onClose();
    }

    public ColorDialogListener listener;

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        listener.onClose();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title has to be removed before the content is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_dialog_car_color, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.color_list);
        TextView title = rootView.findViewById(R.id.label);

        title.setText(AppCache.getInstance().getTranslationOrDefault("choose_a_color","Choose a color"));

        if (adapter == null)
            adapter = new ColorListAdapter(colors, this);

        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Full width and content height, a transparent window background, and adjust-pan so an open
     * keyboard shifts the window instead of resizing it.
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
     * Fires on every dismissal, and after onCancel when the dialog is cancelled, so onClose can
     * arrive twice.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onClose();
    }
}
