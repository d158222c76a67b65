/*
 * The outer interface only groups the row callbacks. A row's owner implements
 * OnCouponClickListener to hear taps on the card and on the redeem button.
 */
package coupons;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * The listeners of a coupon row.
 */
public interface DigitalCouponListener {

    /** A tap on a coupon's card (with the card, for the shared-element transition) or its redeem button. */
    interface OnCouponClickListener {
        void onCouponClick(Campaign campaign, View card);

        void onRedeemClick(Campaign campaign);
    }
}
