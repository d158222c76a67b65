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

import app.analytics.AnalyticsParams;

import com.google.firebase.messaging.RemoteMessage;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.router.RouterActivity;
import com.ixravel.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ways into the app besides the launcher: a link (RouterActivity) and a push message
 * (FirebaseService).
 */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    @Before
    public void noLinkYet() {
        AnalyticsParams.deepLinkType = "";
        AnalyticsParams.deepLinkId = null;
    }

    @Test
    public void aCategoryLinkIsRoutedToTheMainScreen() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/categories/7"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("categories", AnalyticsParams.deepLinkType);
        assertEquals("7", AnalyticsParams.deepLinkId);
    }

    @Test
    public void aLinkWithNoRouteStartsTheAppAfresh() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/about"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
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
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your order", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("promos", AnalyticsParams.deepLinkType);
        assertEquals("42", AnalyticsParams.deepLinkId);
    }
}
