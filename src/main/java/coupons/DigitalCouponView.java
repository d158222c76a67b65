/*
 * The presenter calls these from its request callbacks. showError gets true only when a chosen
 * coupon is missing after a reload.
 */
package coupons;

import app.base.BaseView;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

/**
 * The view side of the digital coupons: the list of them, an error (and whether to leave the
 * screen after it), and the cart once a coupon is redeemed.
 */
public interface DigitalCouponView extends BaseView {
    void showCoupons(ArrayList<Campaign> digitalCoupons);

    void showError(String error, boolean shouldGoBack);

    void navigateToCart();
}
