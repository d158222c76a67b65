/*
 * One DialogInterface click listener class shared by several dialogs, picked by kind: kinds 0 to 2
 * just dismiss the dialog, and every other kind hands the dialog and button index to the OTP
 * dialog's static handler. Four ready-made instances cover kinds 0 to 3, so callers reuse them
 * instead of building new ones.
 */
package profile.ui;

import android.content.DialogInterface;

import cart.listeners.CartPromoDialog;

import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.cart.views.CartPromotionsDialog;

import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // kind is declared further down, but field order in the source does not matter for
        // instance methods.
        switch (kind) {
            case 0:
                int defaultValue = EditProfileActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                return;
            case 1:
                int unset = CartPromoDialog.UNSET;
                dialogInterface.dismiss();
                return;
            case 2:
                int value = CartPromotionsDialog.DISMISS_CODE;
                dialogInterface.dismiss();
                return;
            default:
                // The button index is passed on unchanged.
                OTPFullScreenDialog.onDialogButton(dialogInterface, i);
                return;
        }
    }

    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }
    /**
     * The constants are created in the order 0 to 3, one for each branch of the switch.
     */
    public static final DismissClickListener DISMISS_PROFILE = new DismissClickListener(0);
    public static final DismissClickListener DISMISS_CONFIRM = new DismissClickListener(1);
    public static final DismissClickListener DISMISS_CART = new DismissClickListener(2);
    public static final DismissClickListener DISMISS_OTP = new DismissClickListener(3);
}
