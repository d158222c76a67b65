/*
 * Drives the app under Robolectric from a fresh start to its home page, then checks that page and
 * the screens it leads to: banners, popular items, the item screen's combo choices, quantity and
 * refused add, the cart badge, the menu's order-type dialog and popup, and the order type screen.
 * Each test gets a new AppDriver, MainActivity and home fragment from the setup. Waiting always
 * goes through until, which advances the driver in 50 ms steps. Later screens are reached through
 * the driver's next and waitForDestination, or through a NavHostFragment's child manager, and cart
 * and order state are read back from the AppCache singleton.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.SelectOrderTypeDialog;

import app.core.AppCache;

import app.menu2.SliderPagerAdapter;

import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.newmenu.views.PopularNowFragment;
import com.ixravel.newmenu.views.SliderFragment;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.popup.PopupFragment;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The home page as the app opens on it after its start (the banners of the application's slider,
 * the popular items of its menu, popular now), the menu tab's order-type dialog and popup, and
 * the order type screen that its order type bar opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Made new before every test; every wait in the class advances time through its run method.
     */
    private AppDriver driver;
    private MainActivity main;
    /**
     * Found once in the setup, so tests that pause and resume the activity keep reading this same
     * fragment's binding.
     */
    private NewMenuHomePageFragment home;

    /**
     * Polls up to 200 times, running the driver 50 ms after each failed check, so it waits for at
     * most 200 × 50 = 10 000 ms of driver time. The condition is checked once more after the loop,
     * so a condition that becomes true on the last run still passes.
     */
    private void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            driver.run(50);
        }
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    /**
     * The two StandIn calls come before the AppDriver is made, and the home fragment is awaited
     * for up to 10 000 ms, so every test starts on a laid-out home page.
     */
    @Before
    public void homePageAfterAStart() throws Exception {
        StandIn.pointAppAtIt();
        StandIn.asInstalled();
        driver = new AppDriver();
        main = driver.toMainScreen();
        home = (NewMenuHomePageFragment) driver.waitForDestination(main, NewMenuHomePageFragment.class, 10_000);
    }

    /** The app's screens closed, so none of them lays out again in the next test. */
    @After
    public void closeTheApp() {
        driver.closeAll();
    }

    /**
     * A fixed 3 000 ms run instead of until, so all four checks are made at the same moment, after
     * the start's loads have had that time.
     */
    @Test
    public void theHomePageShowsTheBannersAndThePopularItems() throws Exception {
        driver.run(3_000);
        assertEquals(View.VISIBLE, home.binding.bannerLayout.getVisibility());
        assertTrue(home.binding.sliderViewPager.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, home.binding.popularLayout.getVisibility());
        assertTrue(home.bestSellersAdapter.getItemCount() > 0);
    }

    /** The home banner's slide at the position, shown and tapped. */
    private void tapBanner(int position) throws InterruptedException {
        // Waits for exactly two slides; the tests tap positions 0 and 1 and rely on that count.
        until(() -> home.binding.sliderViewPager.getAdapter() != null && home.binding.sliderViewPager.getAdapter().getItemCount() == 2);
        // Jumps without smooth scrolling, so no animation has to run before the slide is used.
        home.binding.sliderViewPager.setCurrentItem(position, false);
        // Takes the slide from the adapter's own fragments list at the same position. Its view may
        // not exist until the pager creates it, hence the wait before the click.
        SliderFragment slide = (SliderFragment) ((SliderPagerAdapter) home.binding.sliderViewPager.getAdapter()).fragments.get(position);
        until(() -> slide.getView() != null);
        slide.container.performClick();
    }

    @Test
    public void theFirstBannerOpensTheMenuOnItsCategory() throws Exception {
        tapBanner(0);
        Fragment menu = driver.waitForDestination(main, NewMenuFragment.class, 10_000);
        // The category id is passed to the menu as a string argument.
        assertEquals("1", menu.getArguments().getString("menu_category_id"));
    }

    @Test
    public void theSecondBannerOpensItsItem() throws Exception {
        tapBanner(1);
        MenuItemFragment item = (MenuItemFragment) driver.waitForDestination(main, MenuItemFragment.class, 10_000);
        assertEquals("105", item.getArguments().getString("menu_item_id"));
        // its button in the language of the app, from the translations the start loaded
        until(() -> "Add to Bag".contentEquals(item.binding.applyButton.getText()));
        // the customer leaves the app and comes back: an online phone shows no connection dialog
        driver.started.get(driver.started.size() - 1).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Searches every fragment of the activity's manager, so a connectivity dialog added
        // anywhere at that level would fail the test.
        assertFalse(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.network.NetworkConnectivityDialog));
    }

    @Test
    public void theBurgerMealShowsItsComponentsAndAddsWithTheChosenOnes() throws Exception {
        tapBanner(1);
        MenuItemFragment item = (MenuItemFragment) driver.waitForDestination(main, MenuItemFragment.class, 10_000);
        RecyclerView components = item.binding.combosList;
        // Waits for two component groups to be laid out; the second of them is expected to be the
        // drinks.
        until(() -> components.getVisibility() == View.VISIBLE && components.getChildCount() == 2);
        assertEquals("Drink", ((TextView) components.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // The drink options sit in a list nested inside the second group's row, and it lays out on
        // its own, so it gets its own wait.
        RecyclerView drinks = components.getChildAt(1).findViewById(R.id.recycler_view);
        until(() -> drinks.getChildCount() == 2);
        drinks.getChildAt(1).findViewById(R.id.mainCard).performClick(); // the orange juice for the cola

        // The add runs asynchronously, so the test waits until the cart count reaches one before
        // reading the cart.
        item.binding.applyButton.performClick();
        until(() -> AppCache.getInstance().getCartItemCount() == 1);
        // The first combo's components of the only cart item: group 0 keeps its first option
        // selected, while in group 1 the tap moved the selection from option 0 to option 1 instead
        // of adding a second drink.
        List<MenuItemComponents> chosen = AppCache.getInstance().getCartMenuItems().get(0).combo.get(0).components;
        assertTrue(chosen.get(0).items.get(0).selected);
        assertFalse(chosen.get(1).items.get(0).selected);
        assertTrue(chosen.get(1).items.get(1).selected);
    }

    @Test
    public void onlyTheItemWithAListPriceShowsAStruckPrice() throws Exception {
        until(() -> home.bestSellersAdapter.getItemCount() == 5);
        for (int i = 0; i < 5; i++) {
            // Builds and binds a holder for each position directly, with view type 0, so all five
            // rows are checked even when the list would not lay them out on screen.
            MenuPopularViewHolder row = home.bestSellersAdapter.createViewHolder(home.binding.popularList, 0);
            home.bestSellersAdapter.bindViewHolder(row, i);
            boolean discounted = "Orange Juice".contentEquals(row.name.getText());
            // Uses the row's name as the assertion message, so a failure shows which item had the
            // wrong struck-price visibility.
            assertEquals(row.name.getText().toString(), discounted ? View.VISIBLE : View.GONE, row.oldPrice.getVisibility());
        }
    }

    @Test
    public void popularNowListsThePopularItemsAndAddsOneToTheCart() throws Exception {
        until(() -> home.bestSellersAdapter.getItemCount() > 0);
        home.binding.popularSeeAll.performClick();
        Fragment popular = driver.waitForDestination(main, PopularNowFragment.class, 10_000);
        RecyclerView list = popular.requireView().findViewById(R.id.itemsList);
        until(() -> list.getChildCount() > 0);

        // The add button's id comes from com.garvatro.R, not the app's R; the first row's tap
        // should put exactly one item in the cart.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.garvatro.R.id.add).performClick();
        until(() -> AppCache.getInstance().getCartItemCount() == 1);
    }

    /** The card of the popular item with the name, once the list shows it. */
    private View popular(String name) throws InterruptedException {
        // A one-element array carries the match out of the lambda, because the lambda can only
        // capture effectively final locals.
        RecyclerView list = home.binding.popularList;
        View[] card = new View[1];
        until(() -> {
            // all the cards laid out side by side
            list.measure(View.MeasureSpec.makeMeasureSpec(4_000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1_000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 4_000, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText())) {
                    // Does not stop at the first match, so if two cards share the name, the last
                    // one is returned.
                    card[0] = list.getChildAt(i);
                }
            }
            return card[0] != null;
        });
        return card[0];
    }

    /** The item screen that the popular item's card opens, once its choices are shown. */
    private MenuItemFragment itemScreen(String name) throws InterruptedException {
        popular(name).findViewById(R.id.container).performClick();
        // The card starts a NavigationActivity, awaited for up to 5 000 ms. Its nav host in
        // fragment_container_view holds the item screen as the primary navigation fragment.
        NavHostFragment host = (NavHostFragment) ((NavigationActivity) driver.next(5_000)).getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        MenuItemFragment item = (MenuItemFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits until the item and its selection adapter are set; without them the taps would act
        // on an empty screen.
        until(() -> item.getSelectionAdapter() != null && item.getMenuItemSelected() != null);
        return item;
    }

    @Test
    public void theItemScreenSaysWhyItRefusesAnAdd() throws Exception {
        MenuItemFragment burger = itemScreen("Chicken Burger");
        burger.binding.applyButton.performClick();

        // The refusal comes as a toast, checked word for word, and the cart stays empty.
        assertEquals("Minimum number of extras 2 not reached for Sauces", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppCache.getInstance().getCartItemCount());
    }

    @Test
    public void plusAndMinusChangeTheItemScreensQuantity() throws Exception {
        MenuItemFragment cola = itemScreen("Cola");
        cola.binding.plus.performClick();
        // One plus and then one minus: the quantity goes from 1 to 2 and back to 1.
        assertEquals("2", cola.binding.quantity.getText().toString());
        cola.binding.minus.performClick();
        assertEquals("1", cola.binding.quantity.getText().toString());
    }

    @Test
    public void aQuickAddFromThePopularItemsCountsOnTheCartBadgeOnTheMainThread() throws Exception {
        // Collects uncaught exceptions from any thread. A copy-on-write list is used because the
        // handler may add from a background thread while the test reads it.
        java.util.List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            popular("Cola").findViewById(com.garvatro.R.id.add).performClick();
            until(() -> "1".contentEquals(main.binding.mainToolbar.cartQuantity.getText()));
            driver.run(1_000); // the add's thread goes on to the badge after the cart has the item
        } finally {
            // The previous handler is put back even when a wait fails, so later tests run with it.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Compares the list's text with an empty list, so a failure prints the exceptions that
        // were thrown.
        assertEquals("[]", thrown.toString());
        assertEquals(View.VISIBLE, main.binding.mainToolbar.cartQuantity.getVisibility());
    }

    @Test
    public void theMenuAsksForAnOrderTypeAndLeadsToItsScreen() throws Exception {
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_menu);
        NewMenuFragment menu = (NewMenuFragment) driver.waitForDestination(main, NewMenuFragment.class, 10_000);
        // The dialog is added to the menu fragment's child manager under its class name as the
        // tag, so the test looks it up there.
        until(() -> menu.getChildFragmentManager().findFragmentByTag(SelectOrderTypeDialog.class.getName()) != null);
        SelectOrderTypeDialog dialog = (SelectOrderTypeDialog) menu.getChildFragmentManager().findFragmentByTag(SelectOrderTypeDialog.class.getName());
        until(() -> dialog.getView() != null);

        // The first order type tap starts a NavigationActivity aimed at the order type destination
        // with pickup as its type. getIntExtra defaults to 0, so a missing extra fails both
        // checks.
        dialog.binding.firstOrderTypeContainer.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.nav_order_type, next.getIntExtra("navigation", 0));
        assertEquals(OrderType.PICKUP.getValue(), next.getIntExtra("selectedOrderType", 0));
    }

    @Test
    public void aDineInOrderShowsItsStoreAsDineIn() throws Exception {
        // Reads the store list over HTTP from StandIn.server and parses the first entry of its
        // data array into the store that the cache holds for the order.
        org.json.JSONObject stores = new org.json.JSONObject(new String(new java.net.URL(StandIn.server.url() + "locations").openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        AppCache.getInstance().setOrderType(OrderType.DINE_IN);
        AppCache.getInstance().setOrderStore(com.ixravel.solosdk.api.models.objects.Store.parseStore(stores.getJSONArray("data").getJSONObject(0)));
        // back on the home page, as after the order type screen
        driver.started.get(driver.started.size() - 1).pause().resume();

        // The expected label comes from the loaded translations with the same default, so the
        // check follows whatever text the start loaded.
        assertEquals(AppCache.getInstance().getTranslationOrDefault("dine_in_at_caps", "DINE-IN AT"), home.binding.orderTypeText.getText().toString());
        assertEquals(AppCache.getInstance().getOrderStore().getAttributes().getName(), home.binding.branchName.getText().toString());
    }

    /** The order type screen that the home page's order type bar opens. */
    private OrderTypeFragment orderTypeScreen() throws InterruptedException {
        home.binding.orderTypeLayout.performClick();
        NavigationActivity screen = (NavigationActivity) driver.next(5_000);
        // Here the nav host is taken as the activity's primary navigation fragment, not by
        // container id as in itemScreen.
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Waits both for the order type fragment and for its binding, since the binding is only
        // set once the view exists.
        until(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderTypeFragment
                && ((OrderTypeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding != null);
        return (OrderTypeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theOrderTypeScreenShowsTheTypeChosen() throws Exception {
        // a pickup order: its order type bar opens the screen on pickup
        AppCache.getInstance().setOrderType(OrderType.PICKUP);
        OrderTypeFragment orderType = orderTypeScreen();
        MaterialButton pickup = orderType.binding.pickupButton;
        MaterialButton delivery = orderType.binding.deliveryButton;

        assertTrue(pickup.isChecked());
        assertFalse(delivery.isChecked());
        // The checked and unchecked buttons must resolve different tint colours for their current
        // drawable states; 0 is returned when a state list has no match.
        assertNotEquals(pickup.getBackgroundTintList().getColorForState(pickup.getDrawableState(), 0),
                delivery.getBackgroundTintList().getColorForState(delivery.getDrawableState(), 0));
    }

    @Test
    public void aGuestsCurbsideOrderStaysAtTheStorePickedThroughTheSignIn() throws Exception {
        org.json.JSONObject stores = new org.json.JSONObject(new String(new java.net.URL(StandIn.server.url() + "locations").openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        AppCache.getInstance().setOrderType(OrderType.PICKUP);
        AppCache.getInstance().setOrderStore(com.ixravel.solosdk.api.models.objects.Store.parseStore(stores.getJSONArray("data").getJSONObject(0)));
        OrderTypeFragment orderType = orderTypeScreen();
        // the screens started so far, taken off the list
        while (shadowOf(driver.current).getNextStartedActivityForResult() != null) {
        }
        RecyclerView list = orderType.binding.storeList;
        orderType.binding.pickupButton.performClick();
        until(() -> {
            // A 720 × 1280 layout on each poll makes the store list bind its rows until the second
            // one exists.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, 1280);
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        // Picks the store at position 1 instead of the cache's store, then asks for curbside,
        // which sends a guest to the sign-in screen in the same nav host.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        orderType.binding.curbsideButton.performClick();
        until(() -> orderType.getParentFragmentManager().getPrimaryNavigationFragment() instanceof com.ixravel.auth.views.AuthFragment
                && orderType.getParentFragmentManager().getPrimaryNavigationFragment().getView() != null);
        driver.signInAsDemo(orderType.getParentFragmentManager().getPrimaryNavigationFragment());

        // After the sign-in, the app starts a screen for a result whose intent carries the picked
        // store's id; the test expects 12.
        until(() -> shadowOf(driver.current).peekNextStartedActivityForResult() != null);
        Intent curbside = shadowOf(driver.current).getNextStartedActivityForResult().intent;
        assertEquals("12", curbside.getStringExtra("storeId"));
        // A car is put in the cache before the OK result is delivered, as if the started screen
        // had returned with one.
        AppCache.getInstance().setCurbsideCar(new com.ixravel.solosdk.api.models.objects.curbside.CustomerCar());
        shadowOf(driver.current).receiveResult(curbside, android.app.Activity.RESULT_OK, null);
        // A selected position of zero or more shows the store selection was restored after the
        // result.
        until(() -> orderType.curbsideStoreSelection.selectedPosition >= 0);
        orderType.binding.confirmButton.performClick();
        // Confirming finishes the activity, and the order type and store in the cache are then
        // checked.
        until(driver.current::isFinishing);

        assertEquals(OrderType.CURBSIDE, AppCache.getInstance().getOrderType());
        assertEquals("12", AppCache.getInstance().getOrderStore().getId());
    }

    @Test
    public void thePopupShowsItsTextAndItsButtonClosesItOnItsCategory() throws Exception {
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_menu);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        NewMenuFragment menu = (NewMenuFragment) driver.waitForDestination(main, NewMenuFragment.class, 10_000);
        // Also waits for three menu tabs, so the categories are loaded before the popup's button
        // is used.
        until(() -> popup(host) != null && popup(host).getView() != null && menu.binding.tabsLayout.getTabCount() == 3);
        View popup = popup(host).requireView();
        assertEquals("Welcome", ((TextView) popup.findViewById(R.id.tv_label)).getText().toString());
        TextView button = popup.findViewById(R.id.btn_action);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("See the meals", button.getText().toString());

        button.performClick();
        // Tapping the button removes the popup from the nav host and clears it from the cache;
        // menuOnCategory then checks that the menu is on category 3.
        until(() -> popup(host) == null);
        assertNull(AppCache.getInstance().getPopup());
        EntryPointsTest.menuOnCategory(driver, main, "3");
    }

    /**
     * Returns the first added PopupFragment among the nav host's child fragments, or null if there
     * is none. The isAdded check skips one that is still being removed.
     */
    private static DialogFragment popup(NavHostFragment host) {
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof PopupFragment && fragment.isAdded()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
