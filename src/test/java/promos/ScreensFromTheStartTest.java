/*
 * End-to-end Robolectric tests of the promotions, notifications, loyalty and coupon screens,
 * driven through MainActivity and LoyaltyActivity against a backend run by StandInSession. Each
 * test seeds the backend with StandInSession calls (sign-in, concept, control posts such as
 * notifications) before any screen is built, and only then builds the activity. Answers arrive
 * asynchronously, so each step taps or clicks a view and then polls with until(), which advances
 * both the main looper's clock and real time until the screen reaches the expected state. Touch
 * input is sent either as direct clicks or as raw MotionEvents through touch(), so swipe and tap
 * handling on the lists runs as it would on a device.
 */
package promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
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
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.StandInSession;

/**
 * The promotions, notifications and loyalty screens as a user reaches them from the main screen,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensFromTheStartTest {

    /**
     * The condition is checked before each round, so an already-true condition costs nothing; at
     * most 200 rounds of 50 ms give about 10 s of real time. The final idle and assert turn a
     * timeout into a failure with a message instead of a hang.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // The looper's clock moves on too, so delayed posts (the loyalty screen's load) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Sleeping gives network threads real time to answer, which moving the looper clock
            // alone does not do.
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    /** One touch event on the list, at x, y of the list. */
    private static void touch(RecyclerView list, int action, float x, float y) {
        // The event's down time is 0 and its event time is now, with no meta state; it is recycled
        // after dispatch, and idling runs anything the list posted in response.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main() throws Exception {
        // The session and concept are set up, and answers are routed to the main thread, before
        // the activity is built, so its first requests already see them.
        StandInSession.start();
        StandInSession.loadConcept();
        StandInSession.answersOnTheMainThread();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void offersListOpensAPromotion() throws Exception {
        MainActivity activity = main();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_promotions);
        until(() -> activity.currentFragment() instanceof PromotionsFragment);
        PromotionsFragment promotions = (PromotionsFragment) activity.currentFragment();
        RecyclerView list = promotions.binding.recyclerView;
        // Both counts are needed: findViewHolderForAdapterPosition(0) returns null until the
        // adapter has data and the row has been laid out as a child.
        until(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        until(() -> activity.currentFragment() instanceof PromotionFragment);
        assertEquals("Weekend deal", ((PromotionFragment) activity.currentFragment()).binding.digitalName.getText().toString());
    }

    @Test
    public void bellOpensTheNotificationsAndARowItsOrder() throws Exception {
        StandInSession.start();
        String customerId = StandInSession.signIn();
        // The notification is seeded for the signed-in customer before the main screen exists, so
        // the first load lists it; type "order" with value "1" points its row at order 1.
        StandInSession.control("_control/customers/" + customerId + "/notifications",
                "{\"title\":\"Your order\",\"message\":\"On its way\",\"type\":\"order\",\"value\":\"1\"}");
        MainActivity activity = main();
        activity.openNotifications();
        until(() -> activity.currentFragment() instanceof NotificationsFragment);
        NotificationsFragment notifications = (NotificationsFragment) activity.currentFragment();
        RecyclerView list = notifications.binding.rvNotif;
        until(() -> list.getChildCount() > 0);
        assertEquals("Your order", ((TextView) list.getChildAt(0).findViewById(R.id.tvNotifTitle)).getText().toString());

        // The stand-in has no order 1, so the order screen says so and goes back: the visit is what counts.
        ArrayList<Integer> visited = new ArrayList<>();
        // The listener is registered before the swipe, so a destination that is shown and then
        // immediately left is still recorded; NavController also reports the current destination
        // on registration.
        NavHostFragment.findNavController(notifications).addOnDestinationChangedListener((controller, destination, arguments) -> visited.add(destination.getId()));
        // The swipe is fired straight into the helper's listener for the container view at
        // position 0, the row just checked.
        notifications.swipeHelper.listener.onSwipe(R.id.container, 0);
        until(() -> visited.contains(R.id.nav_order));
    }

    @Test
    public void loyaltyShowsTheBalanceAndARedemptionOpensItsQrCode() throws Exception {
        StandInSession.start();
        StandInSession.loadConcept();
        StandInSession.signIn();
        StandInSession.answersOnTheMainThread();
        LoyaltyActivity activity = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        until(() -> "250".equals(activity.tvPoints.getText().toString()));
        assertEquals("SILVER", activity.tier.getText().toString());

        // A redemption of 100 points must start LoyaltyQrActivity, carrying 100 as the "points"
        // extra and inside the "qr-data" JSON.
        activity.onPointsApplied(100);
        // peekNextStartedActivity only looks, so the intent is still there for
        // getNextStartedActivity to take.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoyaltyQrActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(100, qr.getIntExtra("points", 0));
        assertTrue(qr.getStringExtra("qr-data").contains("\"points\":100"));
    }

    @Test
    public void howPointsAreEarnedStillShowsAfterARotation() throws Exception {
        StandInSession.start();
        StandInSession.loadConcept();
        StandInSession.signIn();
        StandInSession.answersOnTheMainThread();
        org.robolectric.android.controller.ActivityController<LoyaltyActivity> controller = Robolectric.buildActivity(LoyaltyActivity.class).setup();
        // Both a click listener and a non-empty tier list are awaited, since the dialog opened by
        // the button describes the tiers.
        until(() -> controller.get().btnLearnMore.hasOnClickListeners() && controller.get().presenter.getTiers() != null && !controller.get().presenter.getTiers().isEmpty());
        controller.get().btnLearnMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag is Class.toString(), that is "class " followed by the name, not getName(); the
        // lookup must use the same form as the code that shows the dialog.
        com.ixravel.loyalty.LearnPointsDialog dialog = (com.ixravel.loyalty.LearnPointsDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag(com.ixravel.loyalty.LearnPointsDialog.class.toString());
        assertTrue(dialog.description.getText().toString().contains("points"));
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
        // With a coupon code already in the cart, redeeming the coupon raises an AlertDialog; its
        // positive button makes campaign 701 the cart's promotion and clears the code, as the
        // assertions after it check.
        coupon.binding.avail.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> activity.currentFragment() instanceof CartFragment);
        assertEquals("701", AppCache.getInstance().getCampaignPromo().getId());
        assertEquals(null, AppCache.getInstance().getCouponCode());
    }

    @Test
    public void bellsListFollowsADeepLinkDeletesARowSwipedAsideAndClearsAll() throws Exception {
        StandInSession.start();
        String customerId = StandInSession.signIn();
        // Two "home" notifications go in first and the "promotions" one linked to 701 goes in
        // last, so it is the newest and sits in row 0.
        for (String title : new String[] {"Fresh menu", "Your order"}) {
            StandInSession.control("_control/customers/" + customerId + "/notifications",
                    "{\"title\":\"" + title + "\",\"message\":\"Tap to see\",\"type\":\"home\",\"value\":\"\"}");
        }
        StandInSession.control("_control/customers/" + customerId + "/notifications",
                "{\"title\":\"Weekend deal\",\"message\":\"Tap to see\",\"type\":\"promotions\",\"value\":\"701\"}");
        MainActivity activity = main();
        activity.openNotifications();
        until(() -> activity.currentFragment() instanceof NotificationsFragment);
        RecyclerView list = ((NotificationsFragment) activity.currentFragment()).binding.rvNotif;
        until(() -> list.getChildCount() > 0);
        // A tap on the newest row follows its link to the coupon.
        View row = list.getChildAt(0);
        // The tap goes through the list's own touch handling at the row's centre: for a row with
        // top 0 and height 200, that is (width/2, 100).
        touch(list, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        until(() -> activity.currentFragment() instanceof DigitalCouponFragment);
        assertEquals("Weekend deal", ((DigitalCouponFragment) activity.currentFragment()).binding.name.getText().toString());

        // Back on the list, a row swiped aside shows its delete option.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // More than one row is required because the swipe below works on row 1.
        until(() -> activity.currentFragment() instanceof NotificationsFragment && ((NotificationsFragment) activity.currentFragment()).binding.rvNotif.getChildCount() > 1);
        NotificationsFragment notifications = (NotificationsFragment) activity.currentFragment();
        RecyclerView rows = notifications.binding.rvNotif;
        // The list is paged: the next page may fill the place of the deleted row, so the check is
        // that the swiped row's notification is no longer listed.
        String swiped = notifications.adapter.presenter.getNotification(1).getId();
        // The drag starts 10 px inside the right edge and ends 300 px to its left; on a 720 px row
        // that is x 710, then 610, then 410, which drags the row aside.
        float right = rows.getChildAt(1).getWidth() - 10f;
        float y = rows.getChildAt(1).getTop() + rows.getChildAt(1).getHeight() / 2f;
        touch(rows, MotionEvent.ACTION_DOWN, right, y);
        touch(rows, MotionEvent.ACTION_MOVE, right - 100f, y);
        touch(rows, MotionEvent.ACTION_MOVE, right - 300f, y);
        touch(rows, MotionEvent.ACTION_UP, right - 300f, y);
        // A second tap at the starting x lands on the delete option the drag uncovered at the
        // right.
        touch(rows, MotionEvent.ACTION_DOWN, right, y);
        touch(rows, MotionEvent.ACTION_UP, right, y);
        until(() -> notifications.adapter.presenter.getNotifications().stream().noneMatch(n -> swiped.equals(n.getId())));

        // Clear all, from the toolbar, once confirmed.
        activity.binding.mainToolbar.actionButton.performClick();
        // The clear-all action asks first; btn_yes in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The empty layout showing and an item count of 0 together show the whole list was
        // cleared, not just the visible rows.
        until(() -> notifications.binding.layoutEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, notifications.adapter.getItemCount());
    }
}
