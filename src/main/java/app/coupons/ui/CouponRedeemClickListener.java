package app.coupons.ui;

import android.view.View;

import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * Redeem click listener of a coupon: passes the campaign to the view
 * holder's listener.
 */
public final class CouponRedeemClickListener implements View.OnClickListener {

    public final DigitalCouponViewHolder holder;
    public final Campaign campaign;

    public CouponRedeemClickListener(DigitalCouponViewHolder holder, Campaign campaign) {
        this.holder = holder;
        this.campaign = campaign;
    }

    @Override
    public void onClick(View v) {
        // Only the campaign is passed, unlike the card click, which also passes the card view.
        holder.listener.onRedeemClick(campaign);
    }
}
