package app.menu;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;

/**
 * View side of the menu screen, driven by MenuPresenter.
 */
public interface MenuView extends BaseView<MenuPresenter> {

    /**
     * The list is raw so it can hold mixed row types; hasItems decides between the list and an
     * empty state.
     */
    void setCategoryList(boolean hasItems, List items);

    void setFavoriteList(boolean hasItems, ArrayList<Favorite> items);

    void setCampaignList(List<Campaign> items);

    void showCategory(MenuCategory category);

    void showCategoryAt(int index, MenuCategory category);

    void showSelectedItem(MenuItem selectedItem);

    void showCampaign(Campaign selectedCampaign);

    void showCoupon(String couponText);

    void setBanner(Store store);

    void showProgress(String title, String message);

    void showLoading();

    void hideLoading();

    @SuppressLint("SetTextI18n")
    void showCartCount(int itemCount);

    /**
     * selectedIndex marks the preselected modifier; modifiersType picks how the list is presented.
     */
    void showModifiers(int position, List<ComponentModifierItem> modifiers, int selectedIndex, int modifiersType);

    @SuppressLint("SetTextI18n")
    void showTotal(double total);

    void showFavoriteStatus(boolean isFavoriteEmpty, String categoryThumbnail);

    void showInfo(String message);

    /**
     * hasItems shows or hides the badge; itemCount is the number displayed.
     */
    void showCartBadge(boolean hasItems, int itemCount);

    void showItemUnavailable(MenuItem menuItem);

    void showComponents(int position, List<ComponentModifierItem> modifiers, int modifierType);

    void showItemInCategory(MenuCategory category, MenuItem item);

    /**
     * Reports an add to cart with the item, its category, unit price and quantity.
     */
    void showAddedToCart(MenuItem selectedItem, MenuCategory selectedCategory, double itemPrice, int quantity);

    void showItemDetail(MenuItem item);

    void showSearchResults(ArrayList<MenuItem> searchResults);

    void showNoResults();

    void clearSearch();

    void showError(@NonNull String errorMessage);

    void showDialog(String title, String translation);

    void showItemsOf(MenuCategory selectedCategory, MenuItem item);

    void showToast(String menuItems);
    
    void showRecentItems(ArrayList<MenuItem> recentItems);

    void showPopularItems(ArrayList<MenuItem> popularItems);

    void showFavoriteItem(MenuItem selectedFavorite);

    /**
     * Returns the translated text for a label key.
     */
    String translate(String labelAddToCart);

    void showEmptyCartView();

    void refreshCart();

    void showItemImage(MenuItem selectedItem, ImageView imageView);
}
