/*
 * Holds the views of one modifier group row: the group name, a minimum and maximum text, a select
 * label, a free label and a nested RecyclerView. The constructor binds those views through
 * ButterKnife and keeps the context and presenter. The class writes nothing into its views, which
 * are public so callers can fill them. It implements MenuView only with empty methods, and
 * translate returns an empty string for every key.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu.MenuPresenter;
import app.menu.MenuView;

public class ModifierGroupViewHolder extends RecyclerView.ViewHolder implements MenuView {

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.minimum_maximum)
    public TextView minimumMaximum;

    @BindView(R.id.select)
    public TextView select;

    /**
     * This class sets neither an adapter nor a layout manager on the nested list.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.free)
    public TextView free;

    @BindView(R.id.name_minimum_maximum_container)
    public LinearLayout nameContainer;

    public Context context;

    public MenuPresenter presenter;

    /**
     * Typed by the item holder's ModifierItemListener, so it has the same increase and decrease
     * callbacks as a modifier item row; nothing in this class calls it.
     */
    public ModifierItemViewHolder.ModifierItemListener listener;

    public ModifierGroupViewHolder(Context context, MenuPresenter presenter, View itemView) {
        super(itemView);

        // Binding must happen before any field is read. Unlike MenuItemViewHolder, no fonts or
        // translations are applied here, and setupFonts and setupTranslations are empty.
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Calls to this and to every other MenuView callback below leave the row unchanged.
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


    /**
     * The argument is ignored; the presenter field keeps the constructor's value unless assigned
     * directly.
     */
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
