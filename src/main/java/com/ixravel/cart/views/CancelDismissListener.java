/*
 * Handles a dialog button by dismissing that dialog and nothing else. The shared INSTANCE holds no
 * state, so one object serves every caller; the discount prompt passes it as its "no" button.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CancelDismissListener implements DialogInterface.OnClickListener {
    public static final CancelDismissListener INSTANCE = new CancelDismissListener();

    public CancelDismissListener() {
    }

    @Override
    public final void onClick(@NotNull DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
        dialog.dismiss();
    }
}
