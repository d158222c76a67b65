package start;

import android.app.Activity;

import backend.BackendServer;

import com.lahza.app.R;
import com.ixravel.language.LanguageActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.onboarding.views.OnboardingActivity;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start command (README): the app from its launcher to the home page against the backend
 * stand-in, twice — a first run through the language choice and the onboarding, then a later run
 * through the mode choice (quick order) to the home page. The stand-in listens at the API base URL setting (app.baseUrl, which
 * the Application read on its start). Leaves target/start/screen.png (the home page reached) and
 * target/start/screens.log (the screens passed).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    private final File out = new File("target/start");
    private final StringBuilder log = new StringBuilder();

    @Test
    public void launcherToHomePage() throws Exception {
        // Only the port is used; with no property set the server listens on 18080, where the
        // Application already looked at its start.
        URI base = URI.create(System.getProperty("app.baseUrl", "http://127.0.0.1:18080/"));
        BackendServer backend = BackendServer.start(base.getPort());
        try {
            AppDriver first = new AppDriver();
            Activity home = firstRun(first);
            write("run 1 (first start)", first);
            first.screenshot(new File(out, "screen-first-run.png"));
            // The first run's activities are closed before the second driver launches, so the
            // second start finds the state the first left: language chosen, onboarding done.
            first.closeAll();

            AppDriver later = new AppDriver();
            later.launch();
            later.next(60_000);
            later.click(com.lahza.app.R.id.quick_order);
            MainActivity main = (MainActivity) later.next(10_000);
            later.waitForDestination(main, NewMenuHomePageFragment.class, 30_000);
            later.run(2_000);
            // Once the home fragment shows, the last recorded screen is replaced by the main
            // activity's description, so the log names the page reached.
            later.screens.set(later.screens.size() - 1, AppDriver.describe(main));
            write("run 2 (later start)", later);
            later.screenshot(new File(out, "screen.png"));
            // The later run must have recorded exactly three screens, ending with the main
            // activity entry replaced above.
            assertEquals(3, later.screens.size());
            assertTrue(home instanceof MainActivity);
        } finally {
            // The log is written even when an assertion fails, so screens.log shows how far the
            // runs got; the server is stopped only after that.
            Files.write(new File(out, "screens.log").toPath(), log.toString().getBytes(StandardCharsets.UTF_8));
            backend.stop();
        }
    }

    private Activity firstRun(AppDriver driver) throws Exception {
        driver.launch();
        // The cast fails the test if any screen other than the language choice follows the splash.
        LanguageActivity language = (LanguageActivity) driver.next(60_000);
        driver.run(500);
        driver.click(R.id.english);
        driver.click(R.id.proceed);
        OnboardingActivity onboarding = (OnboardingActivity) driver.next(10_000);
        driver.run(500);
        // Two proceed clicks take the onboarding on to the main activity.
        driver.click(R.id.proceed);
        driver.run(500);
        driver.click(R.id.proceed);
        MainActivity main = (MainActivity) driver.next(10_000);
        driver.waitForDestination(main, NewMenuHomePageFragment.class, 30_000);
        driver.run(2_000);
        driver.screens.set(driver.screens.size() - 1, AppDriver.describe(main));
        return main;
    }

    private void write(String title, AppDriver driver) throws IOException {
        log.append(title).append(": ").append(String.join(" -> ", driver.screens)).append('\n');
        // The directory is made here so that the screenshot and the log written later have
        // somewhere to go.
        out.mkdirs();
    }
}
