/*
 * Keeps a Robolectric session moving like a device. launch resolves the launcher intent, start
 * builds and shows each activity, and next polls the current activity for the intent it starts.
 * current always points at the activity started last, while started keeps every controller in
 * start order so that closeAll can end them newest first. screens holds their simple names for
 * failure messages. Every wait idles the main looper and sleeps 50 ms in a loop, so answers from
 * other threads can post back between idles, and it ends in an AssertionError once its time is up.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixravel.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app on the Robolectric device as a user's device would: the launcher intent of the
 * manifest, then each screen the app starts, with the main thread and the network answers running
 * in between. Keeps a log of the screens passed.
 */
final class AppDriver {
    /**
     * Simple names of the activities in start order, printed when next times out.
     */
    final List<String> screens = new ArrayList<>();
    final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Set only by start; next, click and screenshot all work on it, so launch or start must run
     * first.
     */
    Activity current;

    /** The launcher activity, as the home screen starts it. */
    Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest of this package, and its component names the
        // activity class to build.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    Activity start(Intent intent) {
        try {
            // The class is loaded by name from the intent's component, so any started screen can
            // be built; raw types are used because the type is known only at run time, and an
            // unknown class becomes an IllegalStateException.
            Class type = Class.forName(intent.getComponent().getClassName());
            ActivityController controller = Robolectric.buildActivity(type, intent).setup().visible();
            // The controller is kept so that closeAll can later pause, stop and destroy this
            // activity.
            started.add(controller);
            current = (Activity) controller.get();
            screens.add(type.getSimpleName());
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A later start from the launcher: the splash, then quick order on the mode choice, and the
     * home page's own menu load through. The splash stores the menu too; the home page's load,
     * when it fetches, empties the tables and fills them again, category by category, and only
     * once its presenter holds every stored category is no table left to fill.
     */
    MainActivity toMainScreen() throws InterruptedException {
        launch();
        // The splash gets up to 30 seconds to start the next screen, the one holding the quick
        // order choice.
        next(30_000);
        click(com.lahza.app.R.id.quick_order);
        // Quick order is expected to start MainActivity, and the cast fails if any other screen
        // comes.
        MainActivity main = (MainActivity) next(5_000);
        com.ixravel.newmenu.views.NewMenuHomePageFragment home = (com.ixravel.newmenu.views.NewMenuHomePageFragment)
                waitForDestination(main, com.ixravel.newmenu.views.NewMenuHomePageFragment.class, 10_000);
        // allCategories is the presenter's list itself, so each poll below reads its current size.
        java.util.List<?> loaded = ((app.menu.MenuItemPresenter) home.menuPresenter).allCategories;
        String appId = app.core.AppCache.getInstance().getApplication().getId();
        // The wait ends once the list is not empty and holds at least as many categories as are
        // stored for this application's id; with 8 rows stored, 8 loaded categories end it and 7
        // do not.
        within10s(() -> !loaded.isEmpty() && loaded.size() >= com.ixravel.database.AppDatabase.getInstance().menuCategoryEntityDao().findAll(appId).size(),
                "the home page did not load the menu");
        return main;
    }

    /** Runs the main thread until a menu stored since the time is marked cached (the splash's sync or a screen's load). */
    void menuStoredSince(long time) throws InterruptedException {
        // MenuCached is read with a default of 0, so when no time is stored this waits the full
        // ten seconds and fails.
        within10s(() -> app.core.AppCache.getInstance().prefs.getLong("MenuCached", 0) >= time, "no menu stored");
    }

    /** Runs the main thread until the condition holds, for ten seconds at most. */
    private void within10s(java.util.function.BooleanSupplier condition, String failure) throws InterruptedException {
        // The deadline is in wall time, and each miss runs the looper for 50 ms before the
        // condition is tested again.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(failure);
            }
            run(50);
        }
    }

    /** The sign-in screen shown (AuthFragment): its form filled with the demo customer's and sent. */
    void signInAsDemo(Fragment auth) {
        // The form is the SignInFragment among the given fragment's children; get throws if there
        // is none.
        View form = auth.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ixravel.auth.views.SignInFragment).findFirst().get().requireView();
        ((android.widget.TextView) form.findViewById(com.lahza.app.R.id.username)).setText("demo@example.com");
        ((android.widget.TextView) form.findViewById(com.lahza.app.R.id.password)).setText("password123");
        // The click only sends the form, so the caller must run the looper to see the answer.
        form.findViewById(com.lahza.app.R.id.sign_in).performClick();
    }

    /** Runs the main thread until the screen shown starts another one, then shows that one. */
    Activity next(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // taken once; an intent without a component is dropped and polling goes on.
            Intent intent = shadowOf(current).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return start(intent);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no screen after " + current.getClass().getSimpleName() + " (passed: " + screens + ")");
    }

    /** Runs the main thread for the given time, answers arriving meanwhile. */
    void run(long millis) throws InterruptedException {
        // Sleeps between idles so that work on other threads can post back to the main thread.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The fragment the main screen's navigation host shows, once it is there. */
    Fragment waitForDestination(MainActivity main, Class<? extends Fragment> type, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = main.currentFragment();
            // The fragment must also have a view, so a destination that is still being created is
            // not returned.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the main screen shows " + main.currentFragment() + ", not " + type.getSimpleName());
    }

    void click(int id) {
        View view = current.findViewById(id);
        if (view == null) {
            // The failure names the missing id's resource entry and the screen that was searched.
            throw new AssertionError("no view " + current.getResources().getResourceEntryName(id) + " on " + current.getClass().getSimpleName());
        }
        view.performClick();
        // One idle, so the posts the click made right away have run before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends every screen started, as when the app's task is closed. */
    void closeAll() {
        // Ends the activities newest first, as a back stack unwinds, and skips those already
        // destroyed.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = started.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the screen shown into a PNG. */
    void screenshot(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        // A window that has not been laid out has a width of 0, and 720 by 1280 is used in that
        // case.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        // The root is measured and laid out exactly at that size before drawing, so even a view
        // that was never laid out draws.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent folders are created first; the quality of 100 does not matter because PNG is
        // lossless.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Names the activity, and for MainActivity also the fragment it shows, as in MainActivity >
     * NotificationsFragment.
     */
    static String describe(Activity activity) {
        String name = activity.getClass().getSimpleName();
        if (activity instanceof MainActivity) {
            Fragment fragment = ((MainActivity) activity).currentFragment();
            if (fragment != null) {
                name += " > " + fragment.getClass().getSimpleName();
            }
        }
        return name;
    }
}
