/*
 * Robolectric tests of MenuItemPresenter and SliderPresenter, running against a local
 * BackendServer over HTTP. Before each test the SDK is pointed at the server, the cached API
 * singletons are cleared so they are rebuilt against it, and the application record is fetched
 * into AppCache. Screen records what a presenter shows and releases one latch per kind of call;
 * await pumps the main looper while waiting on a latch. Most tests first load the menu so the
 * database holds the items they look up by id, then drive one presenter call and check the screen,
 * the database or AppCache.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.api.CustomerApi;
import app.api.MenuApi;
import app.api.OrderApi;
import app.api.callback.ApiCallback;
import app.api.callback.SdkConfig;
import app.core.AppCache;
import app.errors.AppUtils;
import app.network.ApiClient;
import app.slider.SliderPresenter;
import app.slider.SliderView;
import backend.BackendServer;

import com.google.gson.reflect.TypeToken;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testing.TestKeyStore;

/**
 * The menu jobs through MenuItemPresenter against the backend stand-in: the menu file into the
 * database and onto the screen, search, an item straight into the cart, a modifier group's rule,
 * a refused favourite, the banners.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuOnStandInTest {
    /**
     * Started once and kept in a static field, so every test in the class talks to the same
     * server.
     */
    private static BackendServer server;

    /** A screen that records what the presenter shows. */
    static class Screen implements MenuView, SliderView {
        /**
         * Each latch starts at 1 and is released by the first matching call; later calls only
         * overwrite the recorded value.
         */
        final CountDownLatch categories = new CountDownLatch(1);
        final CountDownLatch results = new CountDownLatch(1);
        final CountDownLatch added = new CountDownLatch(1);
        final CountDownLatch info = new CountDownLatch(1);
        final CountDownLatch slides = new CountDownLatch(1);
        final CountDownLatch error = new CountDownLatch(1);
        List<?> shownCategories;
        ArrayList<MenuItem> shownResults;
        String shownInfo;
        ArrayList<Slide> shownSlides;

        @Override public void showCategoryList(boolean invalidate, List menuCategories) { shownCategories = menuCategories; categories.countDown(); }
        @Override public void showSearchResults(ArrayList<MenuItem> searchResults) { shownResults = searchResults; results.countDown(); }
        @Override public void showSelectedItem(MenuItem selectedItem) { added.countDown(); }
        @Override public void showInfo(String message) { shownInfo = message; info.countDown(); }
        @Override public void showSliders(ArrayList<Slide> arrayList) { shownSlides = arrayList; slides.countDown(); }
        @Override public void openItem(String str) { }
        @Override public void openUrl(Uri uri) { }
        @Override public void showCategory(String str) { }
        @Override public void showMidSliders(ArrayList<Slide> arrayList) { }
        /**
         * A slider failure also releases the slides latch so the wait ends. shownSlides then stays
         * null, and the assertion on it fails instead of a timeout.
         */
        @Override public void showSlidersError() { slides.countDown(); }
        @Override public void showError(String message) { error.countDown(); }
    }

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        TestKeyStore.install();
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), server.url(), "solo-app");
        // Cleared so the next getInstance creates each API against the URL just configured, not
        // one left over from an earlier test.
        ApiClient.instance = null;
        CustomerApi.instance = null;
        MenuApi.instance = null;
        OrderApi.instance = null;
        // The application as the splash stores it: the menu file's address and the menu's id.
        CountDownLatch loaded = new CountDownLatch(1);
        // The application must be stored before any test runs, since the tests take its id for
        // their database lookups.
        ApiClient.getInstance().getApplication(new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject data = new JSONObject(response.toString()).getJSONObject("data");
                    Application application = AppUtils.getGson().fromJson(data.toString(), new TypeToken<Application>() { }.getType());
                    AppCache.getInstance().setApplication(application);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                loaded.countDown();
            }

            @Override
            public void onError(Object error) {
                throw new AssertionError(String.valueOf(error));
            }
        });
        await(loaded);
    }

    private static void await(CountDownLatch latch) throws InterruptedException {
        // Runs at most 200 rounds of idling the main looper and then waiting 50 ms, about ten
        // seconds in all. Callbacks posted to the main thread run only when the looper is idled,
        // so a plain wait would never see them.
        for (int i = 0; i < 200 && latch.getCount() > 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        // A latch still above 0 after the last round fails the test with "timed out".
        assertEquals("timed out", 0, latch.getCount());
    }

    private static Screen loadedMenu() throws InterruptedException {
        Screen screen = new Screen();
        MenuItemPresenter presenter = new MenuItemPresenter(screen);
        // Waits until the categories are shown, so the database holds the items the tests look up
        // by id before the test goes on.
        presenter.loadMenu(false, false, true, false, false);
        await(screen.categories);
        return screen;
    }

    @Test
    public void theMenuFileFillsTheDatabaseAndShowsItsCategories() throws Exception {
        Screen screen = loadedMenu();

        assertFalse(screen.shownCategories.isEmpty());
        String appId = AppCache.getInstance().getApplication().getId();
        assertTrue(AppDatabase.getInstance().menuCategoryEntityDao().hasCategories(appId));
        // Item 101 must be findable by id in the stored menu item table.
        assertNotNull(AppDatabase.getInstance().menuItemDbDao().findItem(appId, "101"));
        // with its list of the apps that leave it out, empty: no app does
        assertTrue(AppDatabase.getInstance().menuItemEntityDao().findOne(appId, "101").getExcludedApps().isEmpty());
        // The last-modified header of the menu file is kept.
        assertFalse(AppCache.getInstance().prefs.getString("MenuCdnLastModified", "").isEmpty());
    }

    @Test
    public void aMenuThatDoesNotParseKeepsTheStoredMenuAndIsReported() throws Exception {
        loadedMenu();
        String appId = AppCache.getInstance().getApplication().getId();
        Screen screen = new Screen();
        MenuItemPresenter presenter = new MenuItemPresenter(screen);

        // Feeds the fetch callback a body that is not a menu, with a last-modified of "later". The
        // stored categories must survive, and the stored header must not become "later", so a
        // failed parse does not mark the bad file as current.
        new MenuFetchCallback(new MenuLoadTask(presenter, false, AppDatabase.getInstance(), null, null), appId)
                .onSuccess(okhttp3.Headers.of("last-modified", "later"), "not a menu");
        assertTrue(AppDatabase.getInstance().menuCategoryEntityDao().hasCategories(appId));
        assertFalse("later".equals(AppCache.getInstance().prefs.getString("MenuCdnLastModified", "")));

        // An empty JSON object handed to processMenuResponse must reach showError; the test ends
        // when the error latch is released.
        presenter.processMenuResponse(new JSONObject("{}"));
        await(screen.error);
    }

    @Test
    public void anExcludedModifierIsLeftOutOfItsGroup() throws Exception {
        loadedMenu();
        MenuItem chicken = new MenuItemPresenter(new Screen()).buildMenuItem("102");
        // Once item 102 is built, its group 202 must hold exactly one modifier, id 304.
        ModifierGroup extras = chicken.getModifierGroups().stream().filter(g -> g.getId().equals("202")).findFirst().get();

        assertEquals(1, extras.getModifierItems().size());
        assertEquals("304", extras.getModifierItems().get(0).getId());
    }

    @Test
    public void eachCategoryIsIndexedWithItsStoredItems() throws Exception {
        loadedMenu();
        // The stored menu again, as the menu screen opens it
        Screen screen = new Screen();
        // A second load with other flags. Showing the categories does not mean the cache index is
        // ready, so the loop below polls AppCache.
        new MenuItemPresenter(screen).loadMenu(false, false, false, true, false);
        await(screen.categories);
        // Polls up to 100 times at 50 ms, about five seconds, for category "2" to appear in the
        // cache.
        for (int i = 0; i < 100 && AppCache.getInstance().getMenuCategories().get("2") == null; i++) {
            Thread.sleep(50);
        }

        // Compared as sets, so the order of the stored items does not matter; the pair's second
        // holds the category's item ids.
        assertEquals(new HashSet<>(Arrays.asList("103", "104")), new HashSet<>(AppCache.getInstance().getMenuCategories().get("2").second));
    }

    @Test
    public void aFailedSearchWithNoCategoriesLoadedIsQuiet() throws Exception {
        AppCache.getInstance().setMenuId("no-such-menu");
        // the answer on the main thread, as on a device
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        // Answers are delivered through the main handler, so they run only when the looper below
        // is idled, as on a device.
        app.api.callback.ApiClient.instance.retrofitBuilder.callbackExecutor(main::post);
        // Cleared so MenuApi is rebuilt with the changed builder.
        MenuApi.instance = null;
        new MenuItemPresenter(new Screen()).searchItems("nothing like it");
        // No assertion: the test passes if about two seconds of main-thread work (40 rounds of 50
        // ms) throws nothing.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void searchFindsItemsInTheStoredMenu() throws Exception {
        loadedMenu();
        Screen screen = new Screen();
        new MenuItemPresenter(screen).searchItems("Burger");
        await(screen.results);

        // At least two stored items must match the search text.
        assertTrue(screen.shownResults.size() >= 2);
    }

    @Test
    public void anItemWithoutRequiredChoicesGoesStraightIntoTheCart() throws Exception {
        loadedMenu();
        int before = AppCache.getInstance().getCartItemCount();
        Screen screen = new Screen();
        // Item 104 must be added to the cart. showSelectedItem releases the wait, and the cart
        // count must grow by exactly one.
        new MenuItemPresenter(screen).loadItem(true, "104");
        await(screen.added);

        assertEquals(before + 1, AppCache.getInstance().getCartItemCount());
    }

    @Test
    public void aSingleChoiceGroupWithAMinimumKeepsItsChoice() throws Exception {
        loadedMenu();
        Screen screen = new Screen();
        MenuItemPresenter presenter = new MenuItemPresenter(screen);
        presenter.selectedItem = presenter.buildMenuItem("101");
        // The item's only single-choice group is its size group, which it keeps apart from the
        // modifier groups; its extras group is made one here.
        ModifierGroup group = presenter.selectedItem.getModifierGroups().get(0);
        // Minimum and maximum both set to 1 make the group a single required choice; modifier 0 is
        // selected first.
        group.getAttributes().setMinimum(1);
        group.getAttributes().setMaximum(1);
        int chosen = 0;
        group.getModifierItems().get(chosen).getAttributes().setSelected(true);

        // Tapping the chosen modifier of a min 1 / max 1 group does not leave it empty.
        presenter.onModifierItemToggled(false, 0, group, chosen, group.getModifierItems().get(chosen));

        // Read back through selectedItem, so the check covers the item the presenter holds.
        assertTrue(presenter.selectedItem.getModifierGroups().get(0).getModifierItems().get(chosen).getAttributes().isSelected());
    }

    @Test
    public void aRuleWithoutATargetLeavesItsGroupShown() throws Exception {
        loadedMenu();
        MenuItemPresenter presenter = new MenuItemPresenter(new Screen());
        presenter.selectedItem = presenter.buildMenuItem("101");
        ModifierGroup group = presenter.selectedItem.getModifierGroups().get(0);
        // A visibility rule with a target type but no target. Toggling a modifier must not leave
        // the group's initial value as hidden.
        group.getAttributes().setVisibilityConfig(AppUtils.getGson().fromJson("{\"rules\": [{\"target-type\": \"modifier\"}]}", VisibilityConfig.class));

        presenter.onModifierItemToggled(false, 0, group, 0, group.getModifierItems().get(0));

        assertFalse("hidden".equals(group.getAttributes().getVisibilityConfig().getInitialValue()));
    }

    @Test
    public void aHiddenGroupWithAMinimumDoesNotStopTheSave() throws Exception {
        loadedMenu();
        // A one-element array, because the anonymous screen below can only capture effectively
        // final locals.
        boolean[] saved = new boolean[1];
        MenuItemPresenter presenter = new MenuItemPresenter(new Screen() {
            @Override public void onItemSaved() { saved[0] = true; }
        });
        presenter.selectedItem = presenter.buildMenuItem("101");
        ModifierGroup group = presenter.selectedItem.getModifierGroups().get(0);
        group.getAttributes().setMinimum(1);
        // The group is required (minimum 1) yet starts hidden; saveItem must still reach
        // onItemSaved.
        group.getAttributes().setVisibilityConfig(AppUtils.getGson().fromJson("{\"initial-value\": \"hidden\"}", VisibilityConfig.class));

        presenter.saveItem(true, 0);

        assertTrue(saved[0]);
    }

    @Test
    public void aFavouriteWithoutASignedInCustomerIsRefused() throws Exception {
        loadedMenu();
        Screen screen = new Screen();
        MenuItemPresenter presenter = new MenuItemPresenter(screen);
        presenter.selectedItem = presenter.buildMenuItem("104");
        // Setup signs nobody in, so the presenter must answer with showInfo and leave 104 out of
        // the favourites.
        presenter.toggleFavorite(true);
        await(screen.info);

        assertFalse(AppCache.getInstance().getFavorites().contains("104"));
    }

    @Test
    public void theBannersComeFromTheSliderSet() throws Exception {
        // commit, not apply, so the slider id is written before the presenter reads it.
        AppCache.getInstance().prefs.edit().putString("SliderId", "1").commit();
        Screen screen = new Screen();
        new SliderPresenter(screen).loadSliders();
        await(screen.slides);

        assertNotNull(screen.shownSlides);
        assertFalse(screen.shownSlides.isEmpty());
    }
}
