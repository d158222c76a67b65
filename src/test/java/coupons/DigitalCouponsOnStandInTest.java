/*
 * Drives DigitalCouponPresenterImpl against StandInSession with a view that records what the
 * presenter reports. Each callback stores its arguments and counts down its own latch, and a test
 * awaits that latch before asserting. Each redeemCampaign call is followed by reload. The outcome
 * shows up either as the campaign and promotion cached in AppCache or as an error that leaves the
 * screen.
 */
package coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.core.AppCache;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * Digital coupons against the backend stand-in: the list comes with each coupon's promotion,
 * redeeming one makes it the cart's campaign and opens the cart, and a coupon that is gone is
 * refused with the screen left.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalCouponsOnStandInTest {

    /**
     * Each latch starts at 1, so only the first call of its callback is awaited.
     */
    static final class View implements DigitalCouponView {
        CountDownLatch listed = new CountDownLatch(1);
        CountDownLatch cart = new CountDownLatch(1);
        CountDownLatch failed = new CountDownLatch(1);
        ArrayList<Campaign> coupons;
        String error;
        boolean goBack;

        @Override
        public void showCoupons(ArrayList<Campaign> digitalCoupons) {
            // The list is copied, so what the test reads does not depend on the presenter's own
            // list afterwards.
            coupons = new ArrayList<>(digitalCoupons);
            listed.countDown();
        }

        @Override
        public void showError(String error, boolean shouldGoBack) {
            this.error = error;
            goBack = shouldGoBack;
            failed.countDown();
        }

        @Override
        public void navigateToCart() {
            cart.countDown();
        }
    }

    @Test
    public void aListedCouponIsRedeemedIntoTheCart() throws Exception {
        StandInSession.start();
        View view = new View();
        DigitalCouponPresenterImpl presenter = new DigitalCouponPresenterImpl(view);

        presenter.reload();
        StandInSession.await(view.listed);
        Campaign first = view.coupons.get(0);
        assertEquals("701", first.getId());
        assertNotNull(first.getPromotion());

        // The listed Campaign is passed as its Gson JSON; after reload the cached promo must carry
        // its id 701 and the same promotion.
        presenter.redeemCampaign(new com.google.gson.Gson().toJson(first));
        presenter.reload();
        StandInSession.await(view.cart);
        assertEquals("701", AppCache.getInstance().getCampaignPromo().getId());
        assertEquals(first.getPromotion().getId(), AppCache.getInstance().getCampaignPromotion().getId());
    }

    @Test
    public void aCouponNoLongerOfferedIsRefused() throws Exception {
        StandInSession.start();
        View view = new View();
        DigitalCouponPresenterImpl presenter = new DigitalCouponPresenterImpl(view);
        // Id 999 is not among the listed coupons. The result must be the not-available error with
        // shouldGoBack true, and no campaign promo cached.
        presenter.redeemCampaign("{\"id\":\"999\",\"attributes\":{\"name\":\"Old deal\"}}");
        presenter.reload();
        StandInSession.await(view.failed);
        assertEquals("This coupon is no longer available", view.error);
        assertTrue(view.goBack);
        assertEquals(null, AppCache.getInstance().getCampaignPromo());
    }
}
