/*
 * Dialog button handler with no state whose only action is to dismiss the dialog. The non-null
 * check throws on a null dialog before dismiss runs.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    public DismissListener() {
    }

    @Override
    public final void onClick(@NotNull DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
        dialog.dismiss();
    }
}
