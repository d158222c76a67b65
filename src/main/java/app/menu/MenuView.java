/*
 * Callback surface the menu presenter uses to drive any menu screen, from category and favourite
 * lists to item details, combos, cart badges and progress. Every method declared here has a
 * default body, so a screen overrides only the callbacks it shows and the rest are ignored. The
 * void defaults do nothing. The two that return a value, translate and getCachedItemJson, return
 * null by default, so a presenter must handle null from a screen that does not override them.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;

public interface MenuView extends BaseView<MenuPresenter> {

    /**
     * items is a raw List, so its element type is not checked here and implementations must cast.
     */
    default void setCategoryList(boolean hasItems, List items) {}

    default void setFavoriteList(boolean hasItems, ArrayList<Favorite> items) {}

    default void setCampaignList(List<Campaign> items) {}

    default void showCategory(MenuCategory category) {}

    default void showCategoryAt(int index, MenuCategory category) {}

    default void showSelectedItem(MenuItem selectedItem) {}

    default void showCampaign(Campaign selectedCampaign) {}

    default void showCoupon(String couponText) {}

    default void setBanner(Store store) {}

    /**
     * A no-argument showProgress exists below. A screen overriding only one of them ignores calls
     * to the other, and the same holds for showLoading and hideLoading against showProgress and
     * hideProgress.
     */
    default void showProgress(String title, String message) {}

    default void showLoading() {}

    default void hideLoading() {}

    @SuppressLint("SetTextI18n")
    default void showCartCount(int itemCount) {}

    /**
     * Overloaded by the three-argument showModifiers below. Dropping the trailing modifiersType
     * argument calls that version instead, which a screen may not override.
     */
    default void showModifiers(int position, List<ComponentModifierItem> modifiers, int selectedIndex, int modifiersType) {}

    @SuppressLint("SetTextI18n")
    default void showTotal(double total) {}

    default void showFavoriteStatus(boolean isFavoriteEmpty, String categoryThumbnail) {}

    default void showInfo(String message) {}

    default void showCartBadge(boolean hasItems, int itemCount) {}

    default void showItemUnavailable(MenuItem menuItem) {}

    /**
     * A three-argument call reaches this showComponents. The four-argument overload below reads
     * its two ints as previousSelection and selectedIndex, so the argument count decides which
     * meaning applies.
     */
    default void showComponents(int position, List<ComponentModifierItem> modifiers, int modifierType) {}

    default void showItemInCategory(MenuCategory category, MenuItem item) {}

    /**
     * Overloaded by showAddedToCart(MenuCategory, MenuItem) below, which takes the category first
     * and no price or quantity. A screen must override the one the presenter calls.
     */
    default void showAddedToCart(MenuItem selectedItem, MenuCategory selectedCategory, double itemPrice, int quantity) {}

    default void showItemDetail(MenuItem item) {}

    default void showSearchResults(ArrayList<MenuItem> searchResults) {}

    default void showNoResults() {}

    default void clearSearch() {}

    default void showError(@NonNull String errorMessage) {}

    default void showDialog(String title, String translation) {}

    default void showItemsOf(MenuCategory selectedCategory, MenuItem item) {}

    default void showToast(String menuItems) {}
    
    default void showRecentItems(ArrayList<MenuItem> recentItems) {}

    default void showPopularItems(ArrayList<MenuItem> popularItems) {}

    default void showFavoriteItem(MenuItem selectedFavorite) {}

    /**
     * Returns null unless a screen overrides it, so a caller that uses the result as a label must
     * handle null.
     */
    default String translate(String labelAddToCart) { return null; }

    default void showEmptyCartView() {}

    default void refreshCart() {}

    default void showItemImage(MenuItem selectedItem, ImageView imageView) {}

    // The presenter's callbacks and the screens' own members: each screen implements the ones it
    // shows; the others do nothing.

    default void showCategoryList(boolean invalidate, List menuCategories) {}

    default void showCampaigns(List<Campaign> campaigns) {}

    default void showFavoriteList(boolean refresh, ArrayList<Favorite> favorites) {}

    default void showStore(Store store) {}

    default void showStoreStatus(boolean open, String status) {}

    default void showAddress(String address) {}

    default void onStorePreselected() {}

    default void setCartExpiry() {}

    default void showComboLoading() {}

    /**
     * Whether the free modifiers of the group at groupIndex are used up.
     */
    default void updateFreeModifierBadge(boolean exhausted, int groupIndex) {}

    default void showComponents(int position, List<ComponentModifierItem> modifiers, int previousSelection, int selectedIndex) {}

    default void showModifiers(int position, List<ComponentModifierItem> modifiers, int selectedIndex) {}

    default void setTotalPrice(double total) {}

    default void applySelectedSize() {}

    default void updateFavoriteIcon(MenuItem item) {}

    default void onFavoriteAdded(MenuItem item) {}

    default void onItemSaved() {}

    default void refreshCartBadgeCount() {}

    default void storeMenuItemJson(String json) {}

    /**
     * A menu item's stored JSON as the menu file brings it, for a screen that keeps its own copy
     * (see getCachedItemJson).
     */
    default void onMenuItemData(String itemId, String json) {}

    /**
     * The stored JSON of the item being customised, when the screen holds one; null otherwise.
     */
    default String getCachedItemJson(String itemId) { return null; }

    default void setComponentExpanded(boolean expanded, int position) {}

    /**
     * By default this does nothing, so a screen that does not override it adds nothing to the cart
     * through this callback.
     */
    default void addToCart(MenuItem item, MenuCategory category, double price, int quantity) {}

    default void showAddedToCart(MenuCategory category, MenuItem item) {}

    default void showStatusUrl(String statusUrl) {}

    default void showComponentModifiers(int position, List<ComponentModifierItem> modifiers, int selectedTab, int quantity) {}

    default void showNamedValue(String categoryId, String menuItemId) {}

    default void openMenuItem(MenuCategory category, MenuItem item) {}

    default void showMenuItem(MenuItem item) {}

    default void showDetail(MenuItem item) {}

    default void showAnalytics() {}

    default void showEmpty() {}

    /**
     * Separate from showEmpty and showEmptyCartView; each is its own no-op until overridden.
     */
    default void showEmptyState() {}

    default void showProgress() {}

    default void hideProgress() {}

    default void showLatestOffers(List<Campaign> latestOffers) {}

    /**
     * Separate from showCategory above, though both take one MenuCategory. Overriding one does not
     * cover calls to the other.
     */
    default void showMenuCategory(MenuCategory category) {}

    default void showCategoryItem(MenuCategory category, MenuItem item) {}

    default void showBanners(ArrayList<Slide> banners) {}

    default void showCart() {}

    /**
     * Takes the same pair of category and item ids as showNamedValue.
     */
    default void refreshItemModifiers(String categoryId, String menuItemId) {}
}
