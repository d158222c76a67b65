/*
 * Starts the app to its main screen before each test and drives the side menu: the language
 * switch, the countries list, the right-to-left layout in Arabic, the calories link, the sign-in
 * and account rows, the brand switch, and the logo's hidden environment switch. Screens started as
 * a result are read through shadowOf(...).getNextStartedActivity or the driver's next, and the
 * waits are inline loops of driver.run(50) with a fixed cap. closeAll after each test shuts the
 * driver's screens.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;
import app.core.LanguageManager;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's own controls: the drawer's language switch, which restarts the app from the
 * splash in the new language, its countries entry, its sign-in and brand rows, and the hidden
 * environment switch, which asks for its password.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AppDriver driver;
    private MainActivity main;

    @Before
    public void mainScreenAfterAStart() throws Exception {
        StandIn.pointAppAtIt();
        StandIn.asInstalled();
        driver = new AppDriver();
        main = driver.toMainScreen();
    }

    @After
    public void closeTheApp() {
        driver.closeAll();
    }

    @Test
    public void theDrawersLanguageSwitchRestartsTheAppInThatLanguage() throws Exception {
        // Moves the group to the Arabic button's index without animation, then gives the driver 1
        // 000 ms before reading what was started.
        SegmentedButtonGroup group = (SegmentedButtonGroup) main.binding.sideMenu.languageSelector.languageGroup;
        group.setPosition(group.getButtons().indexOf(main.binding.sideMenu.languageSelector.arabicButton), false);
        driver.run(1_000);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The restart from the splash is flagged as a language change, and LanguageManager already
        // reports Arabic by then.
        assertTrue(next.getBooleanExtra("fromChangeLanguage", false));
        assertTrue(LanguageManager.getInstance().isArabic());
    }

    @Test
    public void theDrawersCountriesEntryOpensTheCountriesAndAnotherOneRestartsTheApp() throws Exception {
        assertEquals(View.VISIBLE, main.binding.sideMenu.countriesButton.getVisibility());
        main.binding.sideMenu.countriesButton.performClick();
        // The countries screen is awaited for up to 5 000 ms, and its list gets 500 ms to lay out
        // before row 1 is tapped.
        Activity countries = driver.next(5_000);
        assertEquals("Change country", ((TextView) countries.findViewById(com.lahza.app.R.id.title)).getText().toString());
        RecyclerView list = countries.findViewById(com.lahza.app.R.id.recycler_view);
        driver.run(500);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(countries).getNextStartedActivity().getComponent().getClassName());
        // Choosing another country restarts from the splash and stores the chosen country in the
        // cache.
        assertEquals("Saudi Arabia (Demo Bakery)", AppCache.getInstance().getCountry().name);
    }

    @Test
    public void inArabicTheScreensLayOutRightToLeft() throws Exception {
        // The first main screen is closed before the language is set to "ar", so the new driver's
        // main screen is the one created in Arabic. Both the window's decor view and the side menu
        // root must lay out right to left.
        driver.closeAll();
        LanguageManager.getInstance().setLanguageSetting("ar");
        MainActivity arabic = new AppDriver().toMainScreen();

        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.binding.sideMenu.root.getLayoutDirection());
    }

    @Test
    public void theDrawersCaloriesOpenInTheAppsBrowser() throws Exception {
        // Waits for at most 100 × 50 = 5 000 ms for the calories row to show, since it appears
        // only after the start's data arrives.
        for (int i = 0; i < 100 && main.binding.sideMenu.caloriesButton.getVisibility() != View.VISIBLE; i++) {
            driver.run(50);
        }
        main.binding.sideMenu.caloriesButton.performClick();

        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(com.ixravel.browser.BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The browser intent must carry both the page address and the title from the drawer's
        // entry.
        assertEquals("https://www.example.com/calories", browser.getStringExtra("url"));
        assertEquals("Calories", browser.getStringExtra("title"));
    }

    @Test
    public void theDrawersSignInOpensTheSignInScreen() throws Exception {
        main.binding.sideMenu.signInButton.performClick();
        Activity auth = driver.next(5_000);
        driver.run(500);

        assertTrue(auth instanceof com.ixravel.auth.views.AuthActivity);
        // Waits 500 ms after the auth activity starts so its sign_in view exists before the check.
        assertTrue(auth.findViewById(com.lahza.app.R.id.sign_in) != null);
    }

    @Test
    public void aGuestSigningInFromTheDrawersAccountRowGetsTheSignedInDrawer() throws Exception {
        main.binding.sideMenu.accountButton.performClick();
        // For a guest, the account row opens the sign-in fragment in the main screen's navigation;
        // signing in there then opens the account screen within 10 000 ms.
        driver.signInAsDemo(driver.waitForDestination(main, com.ixravel.auth.views.AuthFragment.class, 5_000));

        assertTrue(driver.next(10_000) instanceof com.ixravel.account.views.AccountActivity);
        // Once signed in, the drawer hides both the sign-in and guest rows.
        assertEquals(View.GONE, main.binding.sideMenu.signInButton.getVisibility());
        assertEquals(View.GONE, main.binding.sideMenu.guestButton.getVisibility());
    }

    @Test
    public void anotherBrandStartsTheMainScreenAgainWithItsBanner() throws Exception {
        main.binding.sideMenu.brandsButton.performClick();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        // The brands screen is started for a result; the driver launches it from the captured
        // intent, so the same intent can carry the result back to the main screen.
        com.ixravel.concepts.views.ConceptsActivity brands = (com.ixravel.concepts.views.ConceptsActivity) driver.start(opened);
        RecyclerView list = brands.findViewById(com.lahza.app.R.id.concepts_list);
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(1) == null; i++) {
            driver.run(50);
        }
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.lahza.app.R.id.concept_container).performClick();
        brands.confirm.performClick();
        for (int i = 0; i < 200 && !brands.isFinishing(); i++) {
            driver.run(50);
        }
        // The OK result is delivered by hand, after the brands screen is finishing, as the main
        // screen would receive it.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);

        // Waits until MainActivity.instance is a new, non-null activity, which shows that the main
        // screen was started again.
        for (int i = 0; i < 200 && (MainActivity.instance == main || MainActivity.instance == null); i++) {
            driver.run(50);
        }
        MainActivity again = MainActivity.instance;
        driver.waitForDestination(again, com.ixravel.newmenu.views.NewMenuHomePageFragment.class, 10_000);
        // Waits until the fragment tagged f0 on the new main screen is a SliderFragment, then
        // requires its slide to be set.
        for (int i = 0; i < 200 && !(again.getSupportFragmentManager().findFragmentByTag("f0") instanceof com.ixravel.newmenu.views.SliderFragment); i++) {
            driver.run(50);
        }
        assertNotNull(((com.ixravel.newmenu.views.SliderFragment) again.getSupportFragmentManager().findFragmentByTag("f0")).slide);
    }

    @Test
    public void theEnvironmentSwitchWantsItsPassword() throws Exception {
        View logo = main.binding.sideMenu.logo;
        long down = SystemClock.uptimeMillis();
        // Only the pointer-down and pointer-up events go to the logo. Moving touchStartTime back
        // by 4 000 ms makes the press count as held for four seconds without the test waiting.
        logo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_POINTER_DOWN, 10, 10, 0));
        main.touchStartTime -= 4_000;
        logo.dispatchTouchEvent(MotionEvent.obtain(down, down + 4_000, MotionEvent.ACTION_POINTER_UP, 10, 10, 0));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(com.lahza.app.R.id.edit_password)).setText("guess");
        dialog.findViewById(com.lahza.app.R.id.btn_continue).performClick();
        // The looper is idled so the wrong password's toast is posted; the dialog must stay open
        // and no activity must start.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Wrong password, could not continue.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
