/*
 * Presenter calls for the coupons screens. The chosen coupon travels as JSON, and both
 * setDigitalCoupon and redeemCampaign take it in that form.
 */
package coupons;

import app.base.BasePresenter;

import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * The presenter of the digital coupons, for the list and for one coupon: the coupon chosen (as
 * JSON), applying it to the cart, and reloading the coupons.
 */
public interface DigitalCouponPresenter extends BasePresenter {
    void setDigitalCoupon(String digitalCouponJson);

    Campaign getDigitalCoupon();

    void applyCoupon();

    void reload();

    void redeemCampaign(String digitalCouponJson);
}
