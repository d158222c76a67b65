/*
 * Dialog button handler that dismisses its dialog. ShowMessageDialogAction attaches the shared
 * INSTANCE to its "ok" button. This one has no null check.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    public DismissOnClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
