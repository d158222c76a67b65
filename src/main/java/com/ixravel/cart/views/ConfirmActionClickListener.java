/*
 * Confirmation handler bound to one cart position. On click it closes the dialog and asks the
 * presenter to remove the item at the index captured when the listener was made.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.campaign.CartPresenter;

public final class ConfirmActionClickListener implements DialogInterface.OnClickListener {
    public final CartFragment this$0;
    public final int $index;

    public ConfirmActionClickListener(CartFragment fragment, int index) {
        this.this$0 = fragment;
        this.$index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The pressed-button value is overwritten by the stored index, so which button was pressed
        // is ignored. removeItem always gets true as its first argument.
        which = this.$index;
        CartPresenter presenter = this.this$0.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }

        presenter.removeItem(true, which);
    }
}
