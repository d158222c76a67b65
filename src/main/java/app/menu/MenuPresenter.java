/*
 * Presenter contract for the menu screens. It covers loading the menu, categories, campaigns,
 * favourites, recent and popular items, and binding each list row into its view holder. It also
 * covers building the selected item, with its size, modifiers, combo components, notes and
 * quantity, before it goes to the cart. Counting and binding come in pairs, so a list adapter can
 * size itself with a get...Count call and fill each row by position. Selection is reached through
 * setter and getter pairs such as setSelectedItem and getSelectedItem.
 */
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

public interface MenuPresenter extends BasePresenter {

    /**
     * The returned types differ: categories come as a List, while favourites, recent and popular
     * items come as ArrayList.
     */
    List<MenuCategory> getCategories();

    ArrayList<Favorite> getFavorites();

    ArrayList<MenuItem> getRecentItems();

    ArrayList<MenuItem> getPopularItems();

    boolean hasPreselectedStore();

    void selectCategoryById(String categoryId);

    String getComboId();

    void searchItems(String query);

    void loadItem(boolean addDirectly, String itemId);

    void setCategoryId(String categoryId);

    void setNotes(String notes);

    void updateFreeModifierStates();

    void showFirstCategory();

    void selectCategoryAt(int index, MenuCategory category);

    /**
     * Size is chosen by id. getSelectedSizeId reads the choice back, and getMenuItemForSize gives
     * the item for any size id.
     */
    void selectSize(String sizeId);

    void openCampaign(int position);

    void setPreserveComboSelections(boolean preserve);

    void openFavorite(Favorite favorite);

    int getPopularCount();

    int getRecentCount();

    int getFavoriteCount();

    int getCategoryCount();

    int getCampaignCount();

    int getModifierGroupCount();

    /**
     * itemId is marked non-null, so callers must deal with a missing id before calling.
     */
    MenuItem findItemById(@NonNull String itemId);

    MenuCategory findCategoryOf(MenuItem item);

    void setSelectedItem(MenuItem item);

    /**
     * Each bind call fills one recycled holder at a position, so an implementation must set every
     * property it shows. For categories the caller decides selected, as ConceptAdapter does for
     * concept cards.
     */
    void bindCategory(int position, @NonNull MenuCategoryViewHolder holder, boolean selected);

    void selectCategory(MenuCategory c);

    void bindMenuItem(MenuCategory category, int position, @NonNull MenuItemViewHolder holder);

    void bindPopular(int position, @NonNull MenuPopularViewHolder holder);

    void bindRecent(int position, @NonNull MenuRecentViewHolder holder);

    void bindFavorite(int position, @NonNull MenuFavoriteViewHolder holder);

    void bindCoupon(int position, @NonNull MenuCouponViewHolder holder);

    void refreshOrderStore();

    /**
     * Takes the tapped image view along with the item, price and quantity.
     */
    void quickAdd(ImageView image, MenuItem item, double price, int quantity);

    int getMenuItemCount(MenuCategory category);

    MenuCategory getSelectedCategory();

    List<Campaign> getCampaigns();

    void clearSearchResults();

    void selectCategoryOf(MenuItem item);

    void setCurrentItem(MenuItem item);

    MenuItem getSelectedItem();

    MenuCategory getCategoryAt(int index);

    void changeQuantity(boolean increase);

    void loadFavorites(boolean refresh, int page);

    void saveItem(boolean isNew, int position);

    void refreshCartPrices(boolean refresh);

    void checkStoreStatus();

    void toggleFavorite(boolean add);

    void loadRecentItems();

    void loadPopularItems();

    void preselectSingleStore();

    int getSearchResultCount();

    /**
     * Pairs with bindIngredient, as getSizeCount pairs with bindSize and getModifierItemCount with
     * bindModifierItem.
     */
    int getIngredientCount();

    void loadAddress();

    void bindSize(int position, @NonNull SizeViewHolder holder);

    int getSizeCount();

    int getSelectedModifierCount(ModifierGroup group);

    /**
     * Asks about a single index within the group, unlike getSelectedModifierCount, which answers
     * for the whole group.
     */
    boolean isBeyondMaximum(ModifierGroup group, int index);

    /**
     * Combo modifiers are addressed by three indexes (component, item and group) alongside the
     * group and item objects. Callers must pass indexes that point at those same objects.
     */
    void setComboModifierSelected(ModifierGroup group, ModifierItem item, int componentIndex, int itemIndex, int groupIndex, boolean selected);

    /**
     * Uses the same three-index addressing as setComboModifierSelected, with a quantity in place
     * of the selected flag.
     */
    void setComboModifierQuantity(ModifierItem item, int componentIndex, int itemIndex, int groupIndex, int quantity);

    /**
     * Five booleans in a row: the compiler cannot catch two of them swapped, so callers must keep
     * them in signature order.
     */
    void loadMenu(boolean refresh, boolean designChanged, boolean forceReload, boolean ignoreCacheAge, boolean openAfterLoad);

    void addToCart();

    void validateAndAddToCart();

    void bindModifierItem(int position, ModifierGroup group, int modifierIndex, @NonNull ModifierItemViewHolder holder);

    void bindModifierGroup(int position, ModifierGroupViewHolder holder, boolean fromService);

    void bindNewModifierItem(ModifierGroup group, int position, ModifierItemViewHolderNew holder);

    void onModifierItemToggled(boolean isSelected, int position, ModifierGroup modifierGroup, int count, ModifierItem modifierItem);

    void changeModifierQuantity(boolean increase, int groupIndex, ModifierGroup group, int itemIndex, ModifierItem item);

    /**
     * Counts over a plain list of items, unlike getSelectedModifierCount, which takes a whole
     * ModifierGroup.
     */
    int countSelectedModifiers(List<ModifierItem> items);

    void loadCategories();

    MenuItem buildMenuItem(String itemId);

    void setComboIndex(int index);

    void bindIngredient(int position, IngredientViewHolder holder);

    /**
     * The price depends on the item and quantity passed in, not only on the item returned by
     * getSelectedItem.
     */
    double getItemPrice(MenuItem selectedItem, int quantity);

    /**
     * Addresses a component item with two indexes, without the group index the combo modifier
     * setters take.
     */
    void selectComponentItem(ComponentModifierItem item, int componentIndex, int itemIndex);

    void loadCampaigns();

    int getModifierItemCount(ModifierGroup group);

    void setComboId(String comboId);

    void setIngredientEnabled(boolean enabled, Ingredient ingredient);

    void openItem(MenuCategory category, MenuItem item);

    void openSelectedItem();

    void openItemCategory(String itemId);

    double getCartTotal();


    ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> components);

    /**
     * Whether the item screen edits an item already chosen (a cart line or a reward) rather than
     * adding a new one.
     */
    void setEditing(boolean editing);

    /**
     * Reads back the flag set by setEditing.
     */
    boolean isEditing();

    /**
     * The id of the selected item's chosen size, or null when none is chosen.
     */
    String getSelectedSizeId();

    /**
     * The selected item with the size of sizeId chosen.
     */
    MenuItem getMenuItemForSize(String sizeId);
}
