package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.core.AppCache;
import app.core.LanguageManager;

import com.lahza.app.R;
import com.ixravel.language.LanguageActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;
import com.ixravel.selection.SelectionActivity;
import com.ixravel.splash.SplashActivity;
import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBuild;

/**
 * The way from the launcher to the main screen: the splash on a first and a later start, the
 * language choice, the onboarding, the mode choice, and the root check that stops the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void standIn() throws Exception {
        // Runs before every test because each test gets a new Application, which read its URL
        // settings before the server existed.
        StandIn.pointAppAtIt();
    }

    @Test
    public void firstStartLoadsTheApplicationThenAsksForTheLanguage() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        Activity next = driver.next(30_000);

        assertTrue(next instanceof LanguageActivity);
        assertEquals("1", AppCache.getInstance().getApplication().getId());
        // Stored translations show the splash loaded them before opening the language choice.
        assertNotNull(AppCache.getInstance().prefs.getString("Translations", null));
    }

    @Test
    public void pickingALanguageStoresItAndOpensTheOnboardingThenTheHome() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.next(30_000);
        driver.click(R.id.arabic);
        driver.click(R.id.proceed);
        Activity onboarding = driver.next(5_000);

        assertTrue(onboarding instanceof OnboardingActivity);
        assertTrue(LanguageManager.getInstance().isArabic());
        // its text in the language picked, from the translations the start loaded
        assertEquals("متابعة", ((TextView) onboarding.findViewById(R.id.proceed)).getText().toString());

        driver.click(R.id.proceed);
        driver.click(R.id.proceed);
        Activity main = driver.next(5_000);

        assertTrue(main instanceof MainActivity);
        assertTrue(AppCache.getInstance().isOnboarding());
        // The main activity is opened with its home extra set to true.
        assertTrue(main.getIntent().getBooleanExtra("home", false));
    }

    @Test
    public void laterStartAsksForTheModeAndSubscriptionsOpenTheMealPlans() throws Exception {
        // Marking the language chosen and the onboarding done makes the splash skip both and open
        // the mode choice.
        StandIn.asInstalled();

        AppDriver driver = new AppDriver();
        driver.launch();
        assertTrue(driver.next(30_000) instanceof SelectionActivity);
        driver.click(R.id.subscriptions);
        MainActivity main = (MainActivity) driver.next(5_000);

        driver.waitForDestination(main, SubscriptionHomeFragment.class, 10_000);
        // Picking subscriptions stores mode key 2.
        assertEquals(2, AppCache.getInstance().getModeKey());
    }

    @Test
    public void aRootedDeviceGoesNoFurtherThanTheSplash() throws Exception {
        // Build tags of test-keys make the app's root check treat the device as rooted.
        ShadowBuild.setTags("test-keys");
        AppDriver driver = new AppDriver();
        driver.launch();
        // Three seconds of looper time give the splash long enough to have moved on, had it been
        // going to.
        driver.run(3_000);

        assertTrue(driver.current instanceof SplashActivity);
        // The splash started no activity, no application was loaded, and a dialog was shown
        // instead.
        assertNull(shadowOf(driver.current).getNextStartedActivity());
        assertNull(AppCache.getInstance().getApplication());
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
