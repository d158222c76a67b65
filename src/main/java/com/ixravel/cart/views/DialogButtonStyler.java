/*
 * Show-time hook that restyles the positive button of the fragment's message dialog once the
 * button exists: mixed-case text and the primary_text colour from the given activity. It reads the
 * dialog from the fragment field, not from the callback argument, so that field must hold the
 * dialog being shown.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;

import org.jetbrains.annotations.NotNull;

import androidx.core.content.ContextCompat;

public final class DialogButtonStyler implements DialogInterface.OnShowListener {
    public final CartFragment this$0;
    public final BaseActivity $it;

    public DialogButtonStyler(CartFragment fragment, BaseActivity activity) {
        this.this$0 = fragment;
        this.$it = activity;
    }

    @Override
    public final void onShow(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        AlertDialog alertDialog = this.this$0.alertDialog;
        // getButton(-1) is the positive button. checkNotNull throws if the fragment's alertDialog
        // was cleared before the dialog appeared.
        Intrinsics.checkNotNull(alertDialog);
        alertDialog.getButton(-1).setAllCaps(false);
        alertDialog = this.this$0.alertDialog;
        Intrinsics.checkNotNull(alertDialog);
        alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(this.$it, R.color.primary_text));
    }
}
