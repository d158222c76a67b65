package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

import app.analytics.AnalyticsParams;

import com.google.firebase.messaging.RemoteMessage;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.router.RouterActivity;
import com.ixravel.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ways into the app besides the launcher: a link (RouterActivity), a push message
 * (FirebaseService) and the link of a row of the notification list.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    /**
     * The link fields are static and outlive a test, so each test starts with an empty type and a
     * null id; the no-route test depends on the type still being "" after routing.
     */
    @Before
    public void noLinkYet() {
        AnalyticsParams.deepLinkType = "";
        AnalyticsParams.deepLinkId = null;
    }

    @Test
    public void aCategoryLinkIsRoutedToTheMainScreen() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/categories/7"))).setup().get();
        // Idling the main looper runs any routing RouterActivity posted, so the next started
        // activity is known before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // For the path /categories/7, the first segment becomes the type and the second the id.
        assertEquals("categories", AnalyticsParams.deepLinkType);
        assertEquals("7", AnalyticsParams.deepLinkId);
    }

    /** A later start of an installed app, through the mode choice to the main screen. */
    private static AppDriver laterStart() throws Exception {
        StandIn.pointAppAtIt();
        StandIn.asInstalled();
        AppDriver driver = new AppDriver();
        driver.toMainScreen();
        return driver;
    }

    /** The menu the main screen shows, once its list has selected the category with the id. */
    static void menuOnCategory(AppDriver driver, MainActivity main, String categoryId) throws Exception {
        // The tab selection can arrive after the fragment is shown, so this polls up to 200 times
        // at 50 ms each, roughly 10 seconds of driver time, before asserting.
        NewMenuFragment menu = (NewMenuFragment) driver.waitForDestination(main, NewMenuFragment.class, 10_000);
        for (int i = 0; i < 200 && !onCategory(menu, categoryId); i++) {
            driver.run(50);
        }
        assertTrue("the menu is not on category " + categoryId, onCategory(menu, categoryId));
    }

    private static boolean onCategory(NewMenuFragment menu, String categoryId) {
        // The tab is -1 when none is selected, and the bounds check then fails instead of
        // indexing.
        int tab = menu.binding.tabsLayout.getSelectedTabPosition();
        com.ixravel.solosdk.api.models.objects.MenuCategory[] categories = menu.getMenuAdapter().categories;
        // The result is false while the adapter has no categories yet, and true only when the
        // selected tab and the fragment's own selected position agree on the same category.
        return categories != null && tab >= 0 && tab < categories.length && categoryId.equals(categories[tab].getId())
                && menu.selectedMenuCategoryPosition == tab;
    }

    @Test
    public void aCategoryLinkOpensThatCategoryAndALaterStartTheHomePage() throws Exception {
        AppDriver driver = laterStart();
        // Everything is closed first so the link starts the app fresh instead of landing on the
        // main screen left open by laterStart.
        driver.closeAll();
        driver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/categories/3")).setClass(RuntimeEnvironment.getApplication(), RouterActivity.class));
        menuOnCategory(driver, (MainActivity) driver.next(10_000), "3");
        driver.closeAll();

        // After the link run is closed, an ordinary start must reach the home page, which shows
        // the category link was not kept for later starts.
        driver.waitForDestination(driver.toMainScreen(), NewMenuHomePageFragment.class, 10_000);
    }

    @Test
    public void aCategoryPushOpensThatCategoryAndALinklessPushTheHomePage() throws Exception {
        AppDriver driver = laterStart();
        driver.closeAll();
        // The first message carries a link to category 3; the second, further down, is the same
        // message with that link removed.
        FirebaseService service = Robolectric.setupService(FirebaseService.class);
        Bundle data = new Bundle();
        data.putString("gcm.notification.e", "1");
        data.putString("gcm.notification.title", "New meals");
        data.putString("deep-link", "app/categories-3");
        service.onMessageReceived(new RemoteMessage(data));
        // The time is taken before the start, so menuStoredSince waits for a menu store made after
        // the notification was opened.
        long opened = System.currentTimeMillis();
        driver.start(opened());
        driver.next(30_000);
        driver.menuStoredSince(opened); // the splash's sync of the menu, which the menu would read half written
        driver.click(com.lahza.app.R.id.quick_order);
        menuOnCategory(driver, (MainActivity) driver.next(5_000), "3");
        driver.closeAll();

        // Only the link is removed and the title stays, so opened() picks up this newer
        // notification, which has no link.
        data.remove("deep-link");
        service.onMessageReceived(new RemoteMessage(data));
        driver.start(opened());
        driver.next(30_000);
        driver.click(com.lahza.app.R.id.quick_order);
        driver.waitForDestination((MainActivity) driver.next(5_000), NewMenuHomePageFragment.class, 10_000);
    }

    @Test
    public void aNotificationRowsCategoryLinkOpensThatCategory() throws Exception {
        AppDriver driver = tapNotification("categories", "2");
        menuOnCategory(driver, (MainActivity) driver.current, "2");
    }

    @Test
    public void aNotificationRowsItemLinkOpensThatItem() throws Exception {
        AppDriver driver = tapNotification("item", "104");
        MenuItemFragment item = (MenuItemFragment) driver.waitForDestination((MainActivity) driver.current, MenuItemFragment.class, 10_000);
        // the item shown and its screen set up for it (the setup posted from the item's load)
        for (int i = 0; i < 200 && !(item.getMenuItemSelected() != null && item.binding.overlayLayout.hasOnClickListeners()); i++) {
            driver.run(50);
        }
        assertEquals("104", item.getMenuItemSelected().getId());
        assertTrue(item.binding.overlayLayout.hasOnClickListeners());
    }

    /** The app started again after a notification with this link reached the demo customer, and its row tapped. */
    private static AppDriver tapNotification(String type, String value) throws Exception {
        StandIn.pointAppAtIt();
        testing.StandInApp.signInDemo();
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(StandIn.server.url() + "_control/customers/"
                + app.core.PreferencesStore.getInstance().getCustomer().getId() + "/notifications").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("{\"title\":\"New\",\"message\":\"New\",\"type\":\"" + type + "\",\"value\":\"" + value + "\"}").getBytes());
        assertEquals(201, post.getResponseCode());
        AppDriver driver = laterStart();
        MainActivity main = (MainActivity) driver.current;
        // Tapping the toolbar's notification button opens NotificationsFragment, which lists the
        // notification posted above.
        main.binding.mainToolbar.notif.performClick();
        androidx.recyclerview.widget.RecyclerView list = ((com.ixravel.notification.views.NotificationsFragment) driver.waitForDestination(main,
                com.ixravel.notification.views.NotificationsFragment.class, 10_000)).binding.rvNotif;
        // Rows are bound after the list's data loads, so this waits up to 200 × 50 ms for the
        // first child.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            driver.run(50);
        }
        android.view.View row = list.getChildAt(0);
        // A down event followed by an up event at the centre of the first row, in the list's own
        // coordinates, makes the RecyclerView see a tap on that row.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0));
        }
        return driver;
    }

    /** The intent the latest notification opens when tapped. */
    private static Intent opened() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // The last notification in the manager's list is taken as the latest; with no notification
        // posted, get(-1) throws.
        return shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent();
    }

    @Test
    public void aLinkWithNoRouteStartsTheAppAfresh() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/about"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The "router" extra marks a splash that was reached through the router, and an unrouted
        // link leaves the link type empty.
        assertTrue(next.getBooleanExtra("router", false));
        assertEquals("", AnalyticsParams.deepLinkType);
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheAppAndRoutesItsLink() {
        Bundle data = new Bundle();
        data.putString("gcm.notification.e", "1");
        data.putString("gcm.notification.title", "Your order");
        data.putString("gcm.notification.body", "is on its way");
        data.putString("deep-link", "app/promo-42");
        FirebaseService service = Robolectric.setupService(FirebaseService.class);

        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one message was sent in this test, so the first notification is the one it
        // produced.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your order", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // The link "app/promo-42" is recorded as type "promos" with id "42", so the type string
        // differs from the link's own text.
        assertEquals("promos", AnalyticsParams.deepLinkType);
        assertEquals("42", AnalyticsParams.deepLinkId);
    }
}
