/*
 * Binds one menu item row in a RecyclerView: its price, name, calories, image, favorite toggle and
 * add button, and turns taps on the row into calls on a MenuPresenter. The constructor binds views
 * through ButterKnife, reads the login state once and styles the text. showItemInCategory then
 * fills the row for one item and wires every click listener against that item and its category.
 * Shared state comes from the AppCache singleton: order store, concept currency, favorites and
 * translations. Only the font, translation, favorite, unavailable-item and item-in-category
 * methods do work; translate returns an empty string and the other MenuView methods are empty.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tracking.CartEventTracker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lahza.app.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.components.AmountTextView;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.PreferencesStore;

import events.ItemEventRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu.MenuPresenter;
import app.menu.MenuView;

import model.Money;

import fonts.FontManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class MenuItemViewHolder extends RecyclerView.ViewHolder implements MenuView {

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.price)
    public AmountTextView price;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.calories)
    public TextView calories;

    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.add)
    public TextView add;

    @BindView(R.id.favorite)
    public ImageButton favorite;


    /**
     * Used by Glide and by the click handlers. The signed-in favorite tap casts it to
     * MainActivity, so a holder built with any other kind of context fails on that tap.
     */
    public Context context;

    /**
     * Receives every user action from this row. setPresenter is empty, so this is set only by the
     * constructor or by direct assignment.
     */
    public MenuPresenter presenter;

    public MenuItemViewHolder(Context context, MenuPresenter presenter, View itemView) {
        super(itemView);

        // Views must be bound before setupFonts and setupTranslations run, because both
        // dereference the bound fields.
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.presenter = presenter;

        // Login state is captured once per holder. showFavoriteItem, the favorite button's
        // visibility and its click handler all read this field, not the preferences store.
        isLoggedIn = PreferencesStore.getInstance().hasCustomer();

        setupFonts();
        setupTranslations();
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupFonts() {
        price.binding.midText.setTypeface(FontManager.Fonts.primary);
        TextView currencyText = null;
        // Amount-first formats put the currency label after the amount, and currency-first formats
        // put it before. The secondary font goes on whichever side holds it; for example,
        // currencyCodeAmount styles startText.
        switch (price.concept.getCurrencyFormat()) {
            case amountCurrencyCode:
            case amountCurrencySymbol:
                currencyText = price.binding.endText;
                break;

            case currencyCodeAmount:
            case currencySymbolAmount:
                currencyText = price.binding.startText;
                break;
        }
        currencyText.setTypeface(FontManager.Fonts.secondary);
        name.setTypeface(FontManager.Fonts.primary);
        calories.setTypeface(FontManager.Fonts.primary);
        add.setTypeface(FontManager.Fonts.secondary);
    }

    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("add_to_cart", add);
    }

    @Override
    public void showFavoriteItem(final MenuItem menuItem) {

        if (isLoggedIn) {
            // Favorites are matched by item id against the cached set. When signed out, the icon
            // is the unselected one whatever the cache holds.
            if (AppCache.getInstance().getFavorites().contains(menuItem.getId())) {
                favorite.setImageResource(R.drawable.favorite_selected);
            } else {
                favorite.setImageResource(R.drawable.favorite_unselected);
            }
        } else {
            favorite.setImageResource(R.drawable.favorite_unselected);
        }

    }

    @Override
    public void setPresenter(MenuPresenter presenter) {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showItemUnavailable(MenuItem menuItem) {
        // Without a context, no tracking event is built. Otherwise the event is handed to the
        // tracker's own executor instead of running in this call.
        if (context != null) {
            CartEventTracker tracker = CartEventTracker.getInstance();
            tracker.getExecutor().execute(new ItemEventRunnable(tracker, menuItem, context));
        }
    }

    @Override
    public void showCampaign(Campaign campaign) {


    }

    @Override
    public void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {
        // The row and its image both open the same item. The listeners capture this call's
        // category and item, so rebinding a recycled holder replaces them.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openItem(menuCategory, menuItem);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openItem(menuCategory, menuItem);
            }
        });

        // fall back to the placeholder image when the item has no usable image
        String imageUrl = menuItem.getAttributes().getImage();
        // Both checks ignore case. For example, NULL or a path ending in Default-Image.PNG both
        // take the placeholder, while any other non-empty value goes through
        // InputValidator.formatImageUrl.
        String url = imageUrl != null && !imageUrl.equalsIgnoreCase("null") && !imageUrl.isEmpty()
                && !imageUrl.toLowerCase().contains("default-image.png") ? InputValidator.formatImageUrl(imageUrl)
                : "https://cdn.ordering.example/system/default-image.png";
        // Images are cached in memory and on disk and scaled with centerInside. The shimmer is
        // hidden on both success and failure; a failed load leaves the image slot invisible but
        // still taking its space.
        Glide.with(context).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerInsideTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        shimmer.setVisibility(View.GONE);
                        image.setVisibility(View.INVISIBLE);
                        // Returning false lets Glide carry on with its normal handling of the
                        // failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        shimmer.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        // Returning false lets Glide set the drawable on the image view itself.
                        return false;
                    }
                }).into(image);

        // The price lookup is keyed by the current order store's id when there is one, and by null
        // otherwise; it is then wrapped in Money with the concept's currency code.
        String storeId = AppCache.getInstance().getOrderStore() != null
                ? AppCache.getInstance().getOrderStore().getId() : null;
        price.setAmount(new Money(menuItem.getPrice(storeId), "", AppCache.getInstance().getConcept().getCurrencyCode()));
        // The name is picked by the locale tag saved in LanguageManager.
        name.setText(menuItem.getName(LanguageManager.getInstance().getSavedLocaleTag()));

        String calorieText = menuItem.getCalories();
        int calorieCount = menuItem.getCalorieCount();
        // The calorie text wins whenever it is non-empty and, after trimming, is neither null nor
        // 0; otherwise the numeric count is used. For example, text " 0 " with a count of 250
        // shows the calories label followed by 250. Text null with a count of 0 makes the view
        // INVISIBLE, so it keeps its space in the layout.
        if (calorieText != null && !calorieText.isEmpty() && !calorieText.trim().equals("null")
                && !calorieText.trim().equals("0")) {
            calories.setText(AppCache.getInstance().getTranslation("calories") + " " + calorieText);
            calories.setVisibility(View.VISIBLE);
        } else if (calorieCount == 0) {
            calories.setVisibility(View.INVISIBLE);
        } else {
            calories.setText(AppCache.getInstance().getTranslation("calories") + " " + calorieCount);
            calories.setVisibility(View.VISIBLE);
        }

        // The button is hidden for signed-out users and for combo items, but its listener below is
        // attached in every case.
        favorite.setVisibility(!isLoggedIn || menuItem.isCombo ? View.INVISIBLE : View.VISIBLE);
        showFavoriteItem(menuItem);

        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category and item must be selected first, because toggleFavorite and
                // addToCart take no item; the presenter acts on whatever is selected.
                presenter.selectCategory(menuCategory);
                presenter.setSelectedItem(menuItem);
                if (isLoggedIn) {
                    ((MainActivity) context).showLoadingDialog();
                    presenter.toggleFavorite(false);
                } else {
                    // remember the selection so it can be favorited after signing in
                    AppCache.getInstance().setFavoriteMenuCategory(presenter.getSelectedCategory());
                    // When signed out, the pending category and item are read back from the
                    // presenter right after being set. The auth screen is then opened with the
                    // favorite_home flag.
                    AppCache.getInstance().setFavoriteMenuItem(presenter.getSelectedItem());
                    Intent intent = new Intent(context, AuthActivity.class);
                    intent.putExtra("favorite_home", true);
                    context.startActivity(intent);
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) itemView.getContext()).showLoadingDialog();
                // This follows the same order as the favorite tap: the selection comes before
                // addToCart. Here the dialog goes through the item view's context, which must also
                // be a MainActivity.
                presenter.selectCategory(menuCategory);
                presenter.setSelectedItem(menuItem);
                presenter.addToCart();
            }
        });
    }

    @Override
    public void showCategory(MenuCategory menuCategory) {

    }

    @Override
    public void showCategoryAt(int supposedIndex, MenuCategory menuCategory) {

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
    public void showFavoriteList(boolean fromRequest, ArrayList<Favorite> items) {

    }

    @Override
    public void showItemImage(MenuItem menuItem, ImageView itemImage) {

    }

    /**
     * Set from the preferences store's hasCustomer at construction and never changed by this
     * class.
     */
    public boolean isLoggedIn;

    @Override
    public void showAddedToCart(MenuItem menuItem, MenuCategory menuCategory, double amount, int quantity) {

    }


    @Override
    public void showCartBadge(boolean hide, int itemSize) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showCoupon(String coupon) {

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
    public void showDialog(String title, String message) {

    }

    @Override
    public void showNamedValue(String key, String value) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showCartCount(int countText) {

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
    public void setCartExpiry() {

    }

    @Override
    public void logEvent(String arg0, HashMap<String, String> arg1, String arg2, double arg3) {

    }

    @Override
    public String translate(String key) {
        // Every key yields an empty string; nothing in this holder calls it.
        return "";
    }

    @Override
    public void hideLoading() {
    }
}
