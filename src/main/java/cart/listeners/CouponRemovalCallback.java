/*
 * Dialog button callback bound to a CartPromoDialog; on click it reads the selected position of
 * that dialog's adapter.
 */
package cart.listeners;

import android.content.DialogInterface;

public final class CouponRemovalCallback implements DialogInterface.OnClickListener {
    public final CartPromoDialog dialog;

    public CouponRemovalCallback(CartPromoDialog cartPromoDialog) {
        this.dialog = cartPromoDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int selectedPosition = this.dialog.adapter.selectedPosition;
        // Always ends with a NullPointerException.
        throw null;
    }
}
