/*
 * Shows a full-screen dialog that tells the customer how many loyalty points the current order
 * will earn. onCreateView inflates the layout and binds close and tvPoints through ButterKnife, so
 * both fields are set before onViewCreated fills the text and wires the close button. onStart
 * adjusts the dialog once it exists.
 */
package com.ixravel.loyalty;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.c_2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;

import app.core.AppCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EarnablePointsDialog extends androidx.fragment.app.DialogFragment{

    public static final int DEFAULT_EARN_VALUE = 0;

    @BindView(R.id.close)
    public AppCompatImageButton close;
    @BindView(R.id.tvPoints)
    public TextView tvPoints;

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the setup below is
        // then skipped.
        Dialog dialog = getDialog();
        if(dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            c_2.f(dialog,width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // typedValue is never resolved from a theme, so its data keeps the int default 0,
            // which as a color is fully transparent; that value becomes the status bar color.
            TypedValue typedValue = new TypedValue() ;
            android.support.v4.media.a_2.b(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
            // Tapping outside the dialog also closes it, in addition to the close button.
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  mDialogView = inflater.inflate(R.layout.fragment_dialog_earnable_points, container, false);
        // Binding must happen here, before onViewCreated, because that method dereferences
        // tvPoints and close.
        ButterKnife.bind(EarnablePointsDialog.this, mDialogView);
        return mDialogView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every "(x)" in the translated or default template is replaced with the earnable points,
        // e.g. 25 gives "You will earn 25 points once your order is completed."; a template
        // without "(x)" is shown unchanged.
        String earnable = AppCache.getInstance().getTranslationOrDefault("earn_points_for_complete_order","You will earn (x) points once your order is completed.")
                .replace("(x)",String.valueOf(AppCache.getInstance().getLoyaltyPointsEarnable("")));
        tvPoints.setText(earnable);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EarnablePointsDialog.this.getDialog().dismiss();
            }
        });
    }

}
