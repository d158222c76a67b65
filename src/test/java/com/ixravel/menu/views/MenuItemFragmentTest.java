/*
 * open first loads the menu through MenuItemPresenter.loadMenu and waits for showCategoryList. It
 * then starts NavigationActivity with the category and item ids as extras. It takes
 * MenuItemFragment from the NavHostFragment and waits until the selection adapter and selected
 * item exist. Tests make modifier choices by calling the adapter's listener directly and then read
 * the cart back from AppCache.
 */
package com.ixravel.menu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.lahza.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.core.AppCache;
import app.menu.MenuItemPresenter;
import app.menu.MenuView;
import testing.StandInApp;

/**
 * An item opened from the menu as the menu opens it (NavigationActivity at nav_menu_item), a
 * modifier picked on its screen and the item added with the screen's button: the cart holds it
 * with the price the screen showed; a required choice not made keeps it out.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuItemFragmentTest {

    /** The item's screen as the menu opens it, once its choices are shown. */
    private static MenuItemFragment open(String categoryId, String itemId) throws Exception {
        StandInApp.start();
        // The menu file into the database, as the menu screen loads it.
        AtomicReference<Boolean> loaded = new AtomicReference<>(false);
        // Only showCategoryList is overridden, and its first call sets the flag that the await
        // polls.
        new MenuItemPresenter(new MenuView() {
            @Override
            public void showCategoryList(boolean invalidate, java.util.List menuCategories) {
                loaded.set(true);
            }
        }).loadMenu(false, false, true, false, false);
        // The flag is an AtomicReference, so a callback on another thread is seen by the waiting
        // test.
        StandInApp.await(loaded::get);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_menu_item);
        intent.putExtra("menu_category_id", categoryId);
        intent.putExtra("menu_item_id", itemId);
        intent.putExtra("cart_menu_item_position", -1);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        // The host's primary navigation fragment is the destination on screen; the cast fails if
        // navigation did not reach the item screen.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        MenuItemFragment fragment = (MenuItemFragment) shown;
        // Tests index into the adapter and the selected item right after open returns, so both
        // must be set first.
        StandInApp.await(() -> fragment.getSelectionAdapter() != null && fragment.getMenuItemSelected() != null);
        return fragment;
    }

    @Test
    public void aCustomisedItemGoesIntoTheCartWithItsPrice() throws Exception {
        MenuItemFragment fragment = open("1", "101");

        // The second choice of the single-choice group, picked as its row's listener hears it.
        MenuItem item = fragment.menuPresenter.getSelectedItem();
        ModifierGroup group = item.getModifierGroups().get(0);
        ModifierItem choice = group.getModifierItems().get(1);
        // The listener is called with group position 0 and item position 1, matching the objects
        // passed; the price is read after the call so it includes the choice.
        fragment.getSelectionAdapter().listener.onModifierDecreased(true, 0, group, 1, choice);
        double shownPrice = fragment.getPrice();

        fragment.binding.applyButton.performClick();
        // The add may finish after the click returns, so the cart is polled; the newest entry is
        // then taken from the end of the list.
        StandInApp.await(() -> AppCache.getInstance().getCartMenuItems() != null && !AppCache.getInstance().getCartMenuItems().isEmpty());

        ArrayList<MenuItem> cart = AppCache.getInstance().getCartMenuItems();
        MenuItem added = cart.get(cart.size() - 1);
        assertEquals("101", added.getId());
        assertTrue(added.getModifierGroups().get(0).getModifierItems().get(1).getAttributes().isSelected());
        // Item 1 selected and item 0 not shows that only the picked choice is marked in the first
        // group.
        assertFalse(added.getModifierGroups().get(0).getModifierItems().get(0).getAttributes().isSelected());
        // The price is recomputed from the cart copy with the same -1 position passed when the
        // screen was opened; the 0.001 tolerance absorbs double rounding.
        assertEquals(shownPrice, fragment.menuPresenter.getItemPrice(added, -1), 0.001);
    }

    @Test
    public void aRequiredChoiceKeepsTheItemOutOfTheCartUntilItIsMade() throws Exception {
        MenuItemFragment fragment = open("1", "102");
        // its sauces: two of three to pick, none picked for the customer
        ModifierGroup sauces = fragment.menuPresenter.getSelectedItem().getModifierGroups().get(1);
        // The minimum of 2 is what the first click fails against: with nothing picked the cart
        // count stays 0, and this is checked at once without waiting.
        assertEquals(2, sauces.getAttributes().getMinimum());

        fragment.binding.applyButton.performClick();
        assertEquals(0, AppCache.getInstance().getCartItemCount());

        // Picking items 0 and 1 of group 1 meets the minimum of 2, so the second click is awaited
        // until the cart holds one item.
        for (int i = 0; i < 2; i++) {
            fragment.getSelectionAdapter().listener.onModifierDecreased(true, 1, sauces, i, sauces.getModifierItems().get(i));
        }
        fragment.binding.applyButton.performClick();
        StandInApp.await(() -> AppCache.getInstance().getCartItemCount() == 1);
    }
}
