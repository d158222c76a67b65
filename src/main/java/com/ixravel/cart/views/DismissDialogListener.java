/*
 * Dialog button handler with no state that only dismisses its dialog. ShowRemoveItemDialogAction
 * passes the shared INSTANCE as the "no" choice, so declining leaves the cart unchanged.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public DismissDialogListener() {
    }

    @Override
    public final void onClick(@NotNull DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
        dialog.dismiss();
    }
}
