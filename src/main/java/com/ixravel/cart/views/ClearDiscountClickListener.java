/*
 * "Yes" handler of the one-discount prompt. It clears every campaign field in AppCache, applies
 * the now null promo to the fragment, then runs the fragment's promo-code step.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

import app.core.AppCache;

public final class ClearDiscountClickListener implements DialogInterface.OnClickListener {
    public final CartFragment this$0;

    public ClearDiscountClickListener(CartFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppCache.getInstance().setCampaignPromo(null);
        AppCache.getInstance().setCampaignPromotion(null);
        AppCache.getInstance().setCampaignPromotionMenuItem(null);
        AppCache.getInstance().setCampaignToAdd(null);
        // getCampaignPromo() was just set to null, so null is passed here. Because of this order,
        // applyPromoCode runs with no campaign left in AppCache.
        this.this$0.applyCampaign(AppCache.getInstance().getCampaignPromo());
        CartFragment.applyPromoCode(this.this$0);
    }
}
