/*
 * Result handler for one campaign, invoked with a request key and a result bundle. It reads the
 * "action" string from the bundle and picks one of two paths. For "avail" it hands the campaign to
 * the coupon presenter with a callback that opens the fragment's cart screen with true. For
 * "delete" it asks the fragment's presenter to reload the campaigns.
 */
package actions;

import android.os.Bundle;

import coupons.DigitalCouponPresenterImpl;

import com.ixravel.promotions.views.PromotionsFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * What the promotion screen answers for its campaign: "avail" makes it the cart's campaign (with
 * an item promotion's item) and opens the cart; "delete" (the campaign was removed) refreshes the
 * list.
 */
public final class PromotionAction extends Lambda implements Function2 {
    public final PromotionsFragment fragment;
    public final Campaign campaign;

    public PromotionAction(PromotionsFragment fragment, Campaign campaign) {
        // Arity 2 for the Kotlin lambda base: the request key and the result.
        super(2);
        this.fragment = fragment;
        this.campaign = campaign;
    }

    @Override
    public final Object invoke(Object key, Object result) {
        Intrinsics.checkNotNullParameter(key, "requestKey");
        // The cast assumes the result is a Bundle; any other type throws ClassCastException.
        Bundle bundle = (Bundle) result;
        String action = bundle.getString("action");
        if ("avail".equals(action)) {
            // The cart is opened from the callback given to takeCampaign, not here, so it waits
            // until takeCampaign runs that callback.
            DigitalCouponPresenterImpl.takeCampaign(this.campaign, () -> PromotionsFragment.access$openCartScreen(this.fragment, true));
        } else if ("delete".equals(action) && this.fragment.presenter != null) {
            // Skipped when the presenter is null. A missing or unknown action falls through both
            // branches and changes nothing.
            this.fragment.presenter.refreshCampaigns();
        }
        // A Kotlin function must return a value; Unit stands for none.
        return Unit.INSTANCE;
    }
}
