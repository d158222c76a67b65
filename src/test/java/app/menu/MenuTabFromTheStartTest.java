/*
 * Drives the app from the main activity to the menu tab under Robolectric and checks that the menu
 * fragment's category list fills from StandInSession. The session is prepared before the activity
 * is built. The helper until polls both the main looper and real time, because the fragment switch
 * and the menu load both finish after the calls that start them.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.menu2.MenuCategoryAdapter;

import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.lahza.app.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * Browsing the menu as a user reaches it from the main screen: the menu tab loads the menu file
 * of the stand-in and lists its categories.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTabFromTheStartTest {

    /**
     * Tries up to 200 times. Each try runs 50 ms of queued main-looper work and then sleeps 50 ms
     * of real time for background threads, which gives at most about 10 seconds. The final
     * assertion fails the test with a message if the condition still does not hold.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    @Test
    public void theMenuTabListsTheMenusCategories() throws Exception {
        // The session is started, loaded and set to answer on the main thread before the activity
        // exists, so every request the activity makes finds it ready.
        StandInSession.start();
        StandInSession.loadConcept();
        StandInSession.answersOnTheMainThread();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the nav item does not swap the fragment at once, so the cast on the next lines
        // waits until the menu fragment is current.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_menu);
        until(() -> activity.currentFragment() instanceof NewMenuFragment);
        NewMenuFragment menu = (NewMenuFragment) activity.currentFragment();

        until(() -> ((MenuCategoryAdapter) menu.binding.menuRecyclerView.getAdapter()).categories.length > 0);
        // The first category listed must carry id "1", which checks that the categories come from
        // the loaded menu and not from an empty default.
        assertEquals("1", ((MenuCategoryAdapter) menu.binding.menuRecyclerView.getAdapter()).categories[0].getId());
    }
}
