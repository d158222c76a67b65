/*
 * Reads the promotions dialog's presenter and adapter when the button is clicked, so the position
 * applied is whatever the adapter holds at confirmation. The button index is ignored. reloadCart
 * runs before applyCampaign, and the promotions dialog closes last.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

/**
 * Confirms replacing the applied coupon with the promotion selected in CartPromotionsDialog: the coupon
 * is dropped, then the promotion is applied and the dialog closes.
 */
public final class CartDiscountListener implements DialogInterface.OnClickListener {
    public final CartPromotionsDialog fragment;

    public CartDiscountListener(CartPromotionsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.presenter.reloadCart();
        fragment.presenter.applyCampaign(fragment.adapter.selectedPosition);
        fragment.dismiss();
    }
}
