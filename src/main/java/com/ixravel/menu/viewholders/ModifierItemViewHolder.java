/*
 * Holds the views of one modifier choice row: image, check mark, a combined name and price text, a
 * clickable area and a quantity stepper with minus and plus buttons. It declares
 * ModifierItemListener, the callback pair for raising and lowering a modifier's quantity. It also
 * has two static checks on which script a string uses. The constructor binds views with
 * ButterKnife and keeps the context and presenter. Every MenuView method is empty, and translate
 * returns an empty string.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu.MenuPresenter;
import app.menu.MenuView;

public class ModifierItemViewHolder extends RecyclerView.ViewHolder implements MenuView {

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.check)
    public ImageView check;

    @BindView(R.id.check_layout)
    public FrameLayout checkLayout;

    @BindView(R.id.modifier_name_and_price)
    public TextView modifierNameAndPrice;

    @BindView(R.id.clickable_layout)
    public LinearLayout clickableLayout;

    @BindView(R.id.quantity_container)
    public ConstraintLayout quantityContainer;

    @BindView(R.id.quantity)
    public TextView quantity;

    @BindView(R.id.minus)
    public ImageButton minus;

    @BindView(R.id.plus)
    public ImageButton plus;

    public Context context;

    public MenuPresenter presenter;

    /**
     * Public and not set anywhere in this class; it is meant to receive the events of
     * ModifierItemListener.
     */
    public ModifierItemListener listener;

    /**
     * Both callbacks take the same arguments: whether the change came from the quantity view, a
     * position, the modifier group, the quantity value and the modifier.
     */
    public interface ModifierItemListener {

        void onModifierIncreased(boolean fromQuantityView,
                                 int increaseQuantityPosition,
                                 ModifierGroup modifierGroup,
                                 int quantityValue,
                                 ModifierItem modifier);

        void onModifierDecreased(boolean fromQuantityView,
                                 int decreaseQuantityPosition,
                                 ModifierGroup modifierGroup,
                                 int quantityValue,
                                 ModifierItem modifier);
    }

    /**
     * Whether the text is written in Latin letters (digits, spaces and punctuation aside), which
     * decides on which side of a modifier's name its price goes.
     */
    public static boolean isLatinText(String text) {
        // A null text counts as Latin, so the method returns true instead of throwing.
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only letters are tested, so digits, spaces and symbols never make the result false.
            // Accented Latin letters, such as the ä in Käse, still count as Latin, while a single
            // Cyrillic or Arabic letter returns false at once.
            if (Character.isLetter(c) && Character.UnicodeScript.of(c) != Character.UnicodeScript.LATIN) {
                return false;
            }
        }
        // Reached for an empty string or one with no letters; for example, "2 x 1.50" returns
        // true.
        return true;
    }

    public ModifierItemViewHolder(Context context, MenuPresenter presenter, View itemView) {
        super(itemView);

        // Views must be bound before any field is read. setupFonts and setupTranslations are empty
        // here and are not called.
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.presenter = presenter;
    }

    /**
     * This and every other MenuView callback in this holder leaves the row unchanged.
     */
    @Override
    public void showToast(String message) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void showItemDetail(MenuItem menuItem) {

    }

    @Override
    public void showSelectedItem(MenuItem menuItem) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showFavoriteStatus(boolean favorite, String message) {

    }

    @Override
    public void showItemsOf(MenuCategory menuCategory, MenuItem currentItem) {

    }

    @Override
    public void showComponents(int supposedIndex, List<ComponentModifierItem> components, int position) {

    }

    @Override
    public void showModifiers(int supposedIndex, List<ComponentModifierItem> components, int currentPosition, int position) {

    }

    @Override
    public void showCategoryList(boolean fromRequest, List categories) {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showFavoriteItem(MenuItem menuItem) {

    }

    @Override
    public void showFavoriteList(boolean fromRequest, ArrayList<Favorite> items) {

    }

    @Override
    public void showItemImage(MenuItem menuItem, ImageView itemImage) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showCategory(MenuCategory menuCategory) {

    }

    @Override
    public void showCategoryAt(int supposedIndex, MenuCategory menuCategory) {

    }

    @Override
    public void showTotal(double total) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showCartCount(int countText) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showSearchResults(ArrayList<MenuItem> result) {

    }

    @Override
    public void showNoResults() {

    }

    @Override
    public void showEmptyCartView() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNamedValue(String key, String value) {

    }

    @Override
    public void showCartBadge(boolean hide, int itemSize) {

    }


    @Override
    public void showAddedToCart(MenuItem menuItem, MenuCategory menuCategory, double itemTotal, int quantity) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }


    @Override
    public void setPresenter(MenuPresenter presenter) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void showItemUnavailable(MenuItem menuItem) {

    }

    @Override
    public void logEvent(String arg0, HashMap<String, String> arg1, String arg2, double arg3) {

    }

    /**
     * Scans by code point and returns true at the first one between 0x0600 and 0x06E0 inclusive;
     * for example, "abc" returns false after three steps.
     */
    public static boolean containsArabic(String text) {

        for (int i = 0; i < text.length(); )
        {
            int codePoint = text.codePointAt(i);
            if (codePoint >= 0x0600 && codePoint <= 0x06E0) return true;
            // Advancing by charCount moves two chars past a surrogate pair, so a supplementary
            // character is read as one code point and never split. For "a" followed by such a
            // character, the loop visits index 0, then 1, and stops at 3.
            i += Character.charCount(codePoint);
        }

        return false;
    }

    @Override
    public String translate(String key) {
        // Every key maps to an empty string.
        return "";
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showCoupon(String coupon) {

    }
}
