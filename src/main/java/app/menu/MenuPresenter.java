package app.menu;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;

/**
 * Presenter for the menu screen: categories, popular, recent and favorite lists, coupons, item
 * modifiers, search, filters and the cart.
 */
public interface MenuPresenter extends BasePresenter {

    List<MenuCategory> getCategories();

    ArrayList<Favorite> getFavorites();

    ArrayList<MenuItem> getRecentItems();

    ArrayList<MenuItem> getPopularItems();

    boolean isMenuEmpty();

    void setSearchQuery(String searchQuery);

    String getSearchText();

    void setCouponCode(String couponCode);

    void setCouponText(boolean hasCampaigns, String couponText);

    void showPromo(String message);

    void searchMenu(String query);

    void scrollToTop();

    void resetFilters();

    void updateCategory(int index, MenuCategory category);

    void setSubtitle(String subtitle);

    void removeCategoryAt(int index);

    void setRefreshing(boolean show);

    void removeFavorite(Favorite favorite);

    int getPopularCount();

    int getRecentCount();

    int getFavoriteCount();

    int getCategoryCount();

    int getCouponCount();

    int getCategoryIndex();

    /**
     * Looks up a menu item by its id across the loaded menu.
     */
    MenuItem findItemById(@NonNull String itemId);

    /**
     * Gives the category that holds the given item.
     */
    MenuCategory findCategoryOf(MenuItem item);

    void removeItem(MenuItem item);

    /**
     * Binds the category at a position; selected chooses its highlighted look.
     */
    void bindCategory(int position, @NonNull MenuCategoryViewHolder holder, boolean selected);

    void selectCategory(MenuCategory c);

    void bindMenuItem(MenuCategory category, int position, @NonNull MenuItemViewHolder holder);

    void bindPopular(int position, @NonNull MenuPopularViewHolder holder);

    void bindRecent(int position, @NonNull MenuRecentViewHolder holder);

    void bindFavorite(int position, @NonNull MenuFavoriteViewHolder holder);

    void bindCoupon(int position, @NonNull MenuCouponViewHolder holder);

    void showEmptyMenu();

    /**
     * storeVersion and targetWidth are passed through to choose and size the item image.
     */
    void loadItemImage(ImageView imageView, MenuItem item, double storeVersion, int targetWidth);

    int indexOfCategory(MenuCategory category);

    MenuCategory getSelectedCategory();

    List<Campaign> getCampaigns();

    void clearSelection();

    void selectPopular(MenuItem item);

    void selectRecentItem(MenuItem item);

    MenuItem getSelectedItem();

    MenuCategory getCategoryAt(int index);

    void setLoading(boolean show);

    void setPopularVisible(boolean visible, int position);

    void setRecentVisible(boolean visible, int position);

    void setFavoritesVisible(boolean visible);

    void hideKeyboard();

    void setCartVisible(boolean visible);

    void showEmptyCart();

    void showCart();

    void openCart();

    int getCartSize();

    int getCartItemCount();

    void refreshCart();

    void bindSize(int position, @NonNull SizeViewHolder holder);

    int getSizeCount();

    int getModifierGroupIndex(@NonNull ModifierGroup group);

    /**
     * groupIndex is the group's index as given by getModifierGroupIndex.
     */
    boolean isModifierGroupValid(@NonNull ModifierGroup group, int groupIndex);

    /**
     * Modifier changes are addressed by group index, modifier index and sub-modifier id; isAvatar
     * marks the avatar variant of the change.
     */
    void updateModifierGroup(@NonNull ModifierGroup group, @NonNull ModifierItem item, int groupIndex, int modifierIndex, int subModifierId, boolean isAvatar);

    /**
     * Sets the quantity of one modifier item at the given group and modifier indices.
     */
    void updateModifierItem(@NonNull ModifierItem item, int groupIndex, int modifierIndex, int subModifierId, int quantity);

    /**
     * Each flag turns one dietary filter on or off; all are passed together, so every call
     * restates the full filter set.
     */
    void applyFilters(boolean veganFilter, boolean spicyFilter, boolean glutenFilter, boolean glutenFreeFilter, boolean vegetarianFilter);

    void currentFragment();

    void showFavorites();

    void bindModifierItem(int position, ModifierGroup group, int modifierIndex, @NonNull ModifierItemViewHolder holder);

    void bindModifierGroup(int position, ModifierGroupViewHolder holder, boolean fromService);

    void bindModifierGroupNew(ModifierGroup group, int modifierIndex, ModifierItemViewHolderNew modifierItemViewHolderNew);

    /**
     * count is the number of already selected items in the group, passed with the toggled item and
     * its position.
     */
    void onModifierItemToggled(boolean isSelected, int position, ModifierGroup modifierGroup, int count, ModifierItem modifierItem);

    void onModifierSelected(boolean isSelected, int position, ModifierGroup modifierGroup, int count, ModifierItem modifierItem);

    /**
     * Returns how many items in the list are selected.
     */
    int countSelectedModifiers(List<ModifierItem> items);

    void refreshMenuItems();

    MenuItem findItemByName(String name);

    void removeCartItem(int position);

    void bindIngredient(int position, IngredientViewHolder holder);

    /**
     * Price for the selected item at the given quantity.
     */
    double getItemPrice(MenuItem selectedItem, int quantity);

    /**
     * Applies a component modifier at a position within the group at groupPosition.
     */
    void applyComponentModifier(ComponentModifierItem componentModifierItem, int position, int groupPosition);

    void hideSearch();

    int getModifierItemCount(ModifierGroup group);

    void showSearchQuery(String query);

    void setIngredientEnabled(boolean enabled, Ingredient ingredient);

    void moveItemToCategory(MenuCategory category, MenuItem item);

    void clearCart();

    void showErrorMessage(String errorMessage);

    double getCartTotal();


    /**
     * Returns the subset of components to show for the current selection.
     */
    ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> components);
}
