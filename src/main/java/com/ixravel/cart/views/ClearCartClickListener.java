/*
 * Positive-button handler of the remove prompt. It closes the dialog, marks the fragment as
 * navigating and hides the campaign banner. It then drops any applied campaign, first on the
 * fragment and then in AppCache, and finally asks the presenter to clear the cart.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;
import android.view.View;

import app.binding.FormScreenBinding;
import app.campaign.CartPresenter;
import app.core.AppCache;
import app.errors.CartBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearCartClickListener implements DialogInterface.OnClickListener {
    public final CartFragment this$0;

    public ClearCartClickListener(CartFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.this$0.navigating = true;
        CartBinding binding = this.this$0.binding;
        // The binding and the presenter are late-initialised. Reaching either before the fragment
        // sets it throws UninitializedPropertyAccessException, not a NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FormScreenBinding) binding.formScreen).bannerFrame.setVisibility(View.GONE);
        // The four AppCache campaign fields are cleared after applyCampaign(null) and before
        // onCartCleared, so no campaign is left when the presenter runs.
        this.this$0.applyCampaign(null);
        AppCache.getInstance().setCampaignPromo(null);
        AppCache.getInstance().setCampaignPromotion(null);
        AppCache.getInstance().setCampaignPromotionMenuItem(null);
        AppCache.getInstance().setCampaignToAdd(null);
        CartPresenter presenter = this.this$0.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }

        presenter.onCartCleared();
    }
}
