package app.coupons.ui;

import android.view.View;

import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * Click listener of a coupon card: passes the campaign and the card view
 * to the view holder's listener.
 */
public final class CouponHolderClickListener implements View.OnClickListener {

    public final DigitalCouponViewHolder holder;
    public final Campaign campaign;

    public CouponHolderClickListener(DigitalCouponViewHolder holder, Campaign campaign) {
        this.holder = holder;
        this.campaign = campaign;
    }

    @Override
    public void onClick(View v) {
        // The card view is passed along with the campaign; the holder's listener receives both on
        // every click.
        holder.listener.onCouponClick(campaign, holder.card);
    }
}
