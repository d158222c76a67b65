package promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;

import androidx.appcompat.app.AlertDialog;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;
import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.loyalty.LoyaltyQrActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.notification.views.NotificationsFragment;
import com.ixravel.promotions.views.PromotionFragment;
import com.ixravel.promotions.views.PromotionsFragment;
import com.lahza.app.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import testing.StandInSession;

/**
 * The promotions, notifications and loyalty screens as a user reaches them from the main screen,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensFromTheStartTest {

    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // The looper's clock moves on too, so delayed posts (the loyalty screen's load) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    private static MainActivity main() throws Exception {
        StandInSession.start();
        StandInSession.loadConcept();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void offersListOpensAPromotion() throws Exception {
        MainActivity activity = main();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_promotions);
        until(() -> activity.currentFragment() instanceof PromotionsFragment);
        PromotionsFragment promotions = (PromotionsFragment) activity.currentFragment();
        RecyclerView list = promotions.binding.recyclerView;
        until(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        until(() -> activity.currentFragment() instanceof PromotionFragment);
        assertEquals("Weekend deal", ((PromotionFragment) activity.currentFragment()).binding.digitalName.getText().toString());
    }

    @Test
    public void bellOpensTheNotificationsAndARowItsOrder() throws Exception {
        StandInSession.start();
        String customerId = StandInSession.signIn();
        StandInSession.control("_control/customers/" + customerId + "/notifications",
                "{\"title\":\"Your order\",\"message\":\"On its way\",\"type\":\"order\",\"value\":\"1\"}");
        MainActivity activity = main();
        activity.openNotifications();
        until(() -> activity.currentFragment() instanceof NotificationsFragment);
        NotificationsFragment notifications = (NotificationsFragment) activity.currentFragment();
        RecyclerView list = notifications.binding.rvNotif;
        until(() -> list.getChildCount() > 0);
        assertEquals("Your order", ((TextView) list.getChildAt(0).findViewById(R.id.tvNotifTitle)).getText().toString());

        notifications.swipeHelper.listener.onSwipe(R.id.container, 0);
        until(() -> activity.currentNavItemId == R.id.nav_order);
    }

    @Test
    public void loyaltyShowsTheBalanceAndARedemptionOpensItsQrCode() throws Exception {
        StandInSession.start();
        StandInSession.loadConcept();
        StandInSession.signIn();
        // The screen loads only on a connection that reaches the internet.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Retrofit answers on the main thread, as on a device (the sign-in above waited off it).
        app.api.callback.ApiClient.instance.retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        LoyaltyActivity activity = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        until(() -> "250".equals(activity.tvPoints.getText().toString()));
        assertEquals("SILVER", activity.tier.getText().toString());

        activity.onPointsApplied(100);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoyaltyQrActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(100, qr.getIntExtra("points", 0));
        assertTrue(qr.getStringExtra("qr-data").contains("\"points\":100"));
    }

    @Test
    public void couponsListOpensACouponRedeemedIntoTheCart() throws Exception {
        MainActivity activity = main();
        until(() -> activity.currentFragment() instanceof NewMenuHomePageFragment);
        ((NewMenuHomePageFragment) activity.currentFragment()).binding.couponsTitle.performClick();
        until(() -> activity.currentFragment() instanceof DigitalCouponsFragment);
        RecyclerView list = ((DigitalCouponsFragment) activity.currentFragment()).recyclerView;
        until(() -> list.getChildCount() > 0);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        until(() -> activity.currentFragment() instanceof DigitalCouponFragment);
        DigitalCouponFragment coupon = (DigitalCouponFragment) activity.currentFragment();
        assertEquals("Weekend deal", coupon.binding.name.getText().toString());

        // A coupon code in the cart: the customer confirms that the coupon takes its place.
        AppCache.getInstance().setCouponCode("SAVE10");
        coupon.binding.avail.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> activity.currentFragment() instanceof CartFragment);
        assertEquals("701", AppCache.getInstance().getCampaignPromo().getId());
        assertEquals(null, AppCache.getInstance().getCouponCode());
    }
}
