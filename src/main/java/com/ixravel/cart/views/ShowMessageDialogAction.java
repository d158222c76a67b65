/*
 * Runs with the host activity and shows a plain message dialog with a translated "ok" button,
 * keeping it in the fragment's alertDialog field. A new dialog replaces that field only when the
 * field is empty or its dialog is hidden. Otherwise the call does nothing and this message is
 * dropped. DialogButtonStyler, set as the show listener, reads the same field to restyle the
 * button.
 */
package com.ixravel.cart.views;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.AppCache;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowMessageDialogAction extends Lambda implements Function1 {
    public final String $message;
    public final CartFragment this$0;

    public ShowMessageDialogAction(String message, CartFragment fragment) {
        super(1);
        this.$message = message;
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        it = (BaseActivity) it;
        Intrinsics.checkNotNullParameter(it, "it");
        AlertDialog.Builder builder = new AlertDialog.Builder((BaseActivity) it);
        // The builder is made cancelable, with an empty title and the message.
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setMessage(this.$message);
        // Only one message dialog is shown at a time
        if (this.this$0.alertDialog == null || !this.this$0.alertDialog.isShowing()) {
            // The field must be assigned before the show listener is attached and show is called,
            // because DialogButtonStyler reads the dialog from the fragment.
            this.this$0.alertDialog = builder.create();
            AlertDialog alertDialog = this.this$0.alertDialog;
            Intrinsics.checkNotNull(alertDialog);
            alertDialog.setButton(-1, AppCache.getInstance().getTranslation("ok"), DismissOnClickListener.INSTANCE);
            Dialog dialog = this.this$0.alertDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.setOnShowListener(new DialogButtonStyler(this.this$0, (BaseActivity) it));
            ((BaseActivity) it).dismissDialogs();
            dialog = this.this$0.alertDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.show();
        }

        return Unit.INSTANCE;
    }
}
