/*
 * Runs the loyalty presenters end to end against the StandInSession backend, and every test starts
 * the session and signs in first so that calls carry a customer. The nested View copies what
 * LoyaltyTransactionsLoader hands it into fields and counts down one latch per callback, so a test
 * awaits a latch before it reads the field that latch guards. The first test chains the balance,
 * the tier progress, a till redemption and the QR drawing in that order, on one presenter. The
 * other two check that an over-balance redemption is refused, and read the first history page
 * through the redeem package's loader, which reports to a HistoryView.
 */
package loyaltyscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import app.core.QRHelper;

import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import redeem.LoyaltyQrView;
import testing.StandInSession;

/**
 * Loyalty against the backend stand-in: the balance with its tier and the progress to the next,
 * a redemption at the till (its code and QR data, drawn as a QR code), the points history, and a
 * redemption of more points than the balance refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyOnStandInTest {

    /**
     * Records each callback's arguments and releases that callback's latch; every latch starts at
     * a count of one, so it opens on the first call and later calls only overwrite the field.
     */
    static final class View implements LoyaltyView {
        CountDownLatch loyaltyShown = new CountDownLatch(1);
        CountDownLatch progressShown = new CountDownLatch(1);
        CountDownLatch redeemed = new CountDownLatch(1);
        CountDownLatch failed = new CountDownLatch(1);
        Loyalty loyalty;
        String name;
        Tier nextTier;
        int remaining;
        LoyaltyPointsPosRedemption redemption;
        String error;

        @Override
        public void showLoyalty(Loyalty loyalty, String name) {
            this.loyalty = loyalty;
            this.name = name;
            loyaltyShown.countDown();
        }

        @Override
        public void showTierProgress(Tier nextTier, int currentPoints, int pointsRemaining, int pointsRequired) {
            this.nextTier = nextTier;
            this.remaining = pointsRemaining;
            progressShown.countDown();
        }

        @Override
        public void showTransactions(boolean success, ArrayList<LoyaltyTransaction> result) {
        }

        @Override
        public void showRedemption(LoyaltyPointsPosRedemption response) {
            redemption = response;
            redeemed.countDown();
        }

        @Override
        public void showQrCode(String qrData) {
        }

        @Override
        public void showError(String message) {
            error = message;
            failed.countDown();
        }
    }

    @Test
    public void balanceTierAndARedemptionAtTheTill() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
        View view = new View();
        // One presenter serves both the load and the later redemption, so the redemption runs on
        // whatever state the load left.
        LoyaltyTransactionsLoader presenter = new LoyaltyTransactionsLoader(view);

        presenter.getLoyalty();
        // Both latches are awaited because the balance and the tier progress come through separate
        // callbacks, and neither order is assumed.
        StandInSession.await(view.loyaltyShown);
        StandInSession.await(view.progressShown);
        assertEquals(250, view.loyalty.getAttributes().getCurrentBalance(), 0);
        assertEquals("SILVER", view.loyalty.getAttributes().getLoyaltyTier().getName());
        assertEquals("Demo Customer", view.name);
        assertEquals("GOLD", view.nextTier.getName());
        assertEquals(250, view.remaining);

        // Redeems 100 of the 250 points shown, which lies within the balance, unlike the refused
        // case below.
        presenter.redeemPoints(100);
        StandInSession.await(view.redeemed);
        assertEquals(100, view.redemption.getPoints());
        // The value is a double and is compared within 0.001; 100 points giving 1.0 means 0.01 per
        // point in this data.
        assertEquals(1.0, view.redemption.getValue(), 0.001);
        assertTrue(view.redemption.getCode() > 0);
        assertNotNull(view.redemption.getQrData());
        // The expiry is turned into epoch milliseconds and must lie after the current clock, so a
        // code that has already expired fails here.
        assertTrue("the code expires later", app.errors.AppUtils.toEpochMillis(view.redemption.getExpiresAt()) > System.currentTimeMillis());

        // The QR payload object is serialised to JSON with Gson, because generateQR takes a
        // string.
        String qrData = new com.google.gson.Gson().toJson(view.redemption.getQrData());
        // generateQR is a suspending call, so Java drives it through runBlocking with an empty
        // context and passes the continuation by hand; the result comes back as Object and is cast
        // to Drawable.
        Drawable qr = (Drawable) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new QRHelper(RuntimeEnvironment.getApplication()).generateQR(qrData, continuation));
        assertNotNull(qr);
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
        View view = new View();
        // No balance is loaded first: the 100000-point redemption goes straight out, the backend
        // refuses it against the 250 balance, and the refusal comes back through showError.
        new LoyaltyTransactionsLoader(view).redeemPoints(100000);
        StandInSession.await(view.failed);
        assertEquals("Not enough loyalty points", view.error);
    }

    @Test
    public void thePointsHistoryPagesIn() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
        CountDownLatch loaded = new CountDownLatch(1);
        ArrayList<LoyaltyTransaction> shown = new ArrayList<>();
        // A different class with the same simple name, from app.loyalty.redeem, which reports
        // pages to a LoyaltyQrView rather than to a LoyaltyView.
        app.loyalty.redeem.LoyaltyTransactionsLoader loader = new app.loyalty.redeem.LoyaltyTransactionsLoader(new HistoryView() {
            @Override
            public void onTransactionsLoaded(boolean more, ArrayList<LoyaltyTransaction> transactions) {
                shown.addAll(transactions);
                loaded.countDown();
            }
        });
        // reload asks for the first page; the flag saying whether more pages follow is ignored by
        // the listener.
        loader.reload();
        StandInSession.await(loaded);
        // The first row is an earn of 250 points on an amount of 2.5, that is 100 points per unit
        // of amount in this data.
        assertEquals("earn", shown.get(0).getType());
        assertEquals(250, shown.get(0).getPoints());
        assertEquals(2.5, shown.get(0).getDetails().getAmount(), 0.001);
    }

    /** A history screen that only takes the pages. */
    abstract static class HistoryView implements LoyaltyQrView {
        /**
         * Every callback except onTransactionsLoaded is empty here, so the anonymous subclass in
         * the test has to supply only that one.
         */
        @Override
        public void onLoyaltyLoaded(Loyalty loyalty, String error) {
        }

        @Override
        public void onRedemptionLoaded(LoyaltyPointsPosRedemption redemption) {
        }

        @Override
        public void onTierLoaded(Tier tier, int points, int pointsRemaining, int pointsRequired) {
        }

        @Override
        public void onPromoError(String error) {
        }

        @Override
        public void onLoyaltyError(String error) {
        }
    }
}
