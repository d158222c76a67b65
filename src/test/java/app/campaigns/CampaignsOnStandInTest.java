/*
 * Runs CheckoutPresenter.refreshCampaigns against the backend started by StandInSession, with a
 * one-line pickup cart. The result reaches a View whose latch the test awaits. The success test
 * checks that each campaign carries its own promotion and that the minimum-order rule is reported
 * as not met. The failure test points the SDK at a port nobody listens on and expects an empty
 * list to be shown, so the screen never waits forever.
 */
package app.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.AppCache;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PromotionRules;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * The promotions list's campaigns against the backend stand-in: the cart is posted and the
 * campaigns come back with their promotions and whether each rule is met; a refused call leaves an
 * empty list rather than a screen that waits.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignsOnStandInTest {

    /**
     * The latch starts at 1, so await returns after the first showCampaigns call, whether it came
     * from a success or a failure.
     */
    static final class View implements CampaignsPresenter {
        final CountDownLatch shown = new CountDownLatch(1);
        ArrayList<Campaign> campaigns;

        @Override
        public void showCampaigns(ArrayList<Campaign> campaignList) {
            campaigns = new ArrayList<>(campaignList);
            shown.countDown();
        }
    }

    @Test
    public void theCartsCampaignsComeWithTheirRules() throws Exception {
        StandInSession.start();
        StandInSession.loadConcept();
        // The order type is set before the refresh because it is part of the cart state the
        // presenter posts.
        AppCache.getInstance().setOrderType(OrderType.PICKUP);
        MenuItem cola = new MenuItem();
        cola.setId("103");
        // Four of item "103", a line total the test expects to stay below the campaign's minimum
        // order.
        cola.getAttributes().setQuantity(4);
        AppCache.getInstance().setCartMenuItems(new ArrayList<>(java.util.Collections.singletonList(cola)));
        View view = new View();
        new CheckoutPresenter(view).refreshCampaigns();
        StandInSession.await(view.shown);

        assertFalse(view.campaigns.isEmpty());
        Campaign campaign = view.campaigns.get(0);
        // The promotion attached to the campaign must be the one the campaign's attributes point
        // to by id.
        assertEquals(campaign.getAttributes().getPromotionId(), campaign.getPromotion().getId());
        PromotionRules minimum = campaign.getPromotion().getAttributes().getRules().get(0);
        assertTrue(minimum.getText().startsWith("Minimum order"));
        assertFalse("four colas at 6 stay under the minimum", minimum.isMet());
    }

    @Test
    public void aRefusedCallShowsAnEmptyList() throws Exception {
        StandInSession.start();
        StandInSession.loadConcept();
        // Binding to port 0 gets a free port from the system. The try-with-resources closes the
        // socket at once, so connections to that port are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Re-initialises the SDK with the closed port as the base address, so the campaigns call
        // fails at connection time.
        app.api.callback.SdkConfig.initialize(org.robolectric.RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + closedPort + "/", "solo-app");
        // The cached OrderApi is dropped together with the address change.
        app.api.OrderApi.instance = null;
        View view = new View();
        new CheckoutPresenter(view).refreshCampaigns();
        // The latch still counting down shows that the error path also calls showCampaigns.
        StandInSession.await(view.shown);
        assertTrue(view.campaigns.isEmpty());
    }
}
