/*
 * Fills one menu-item card in a list of popular items and wires its taps to the presenter and
 * navigator. The constructor binds the views and sets the add-to-bag label; bindMenuItem must then
 * run for each item. It loads the image with Glide behind a shimmer loader and shows the name, the
 * price and an optional struck-through old price. It also sets the favourite, sold-out and
 * design-option state. Favourite and store state come from the shared AppCache and
 * PreferencesStore; favoritesEnabled is refreshed on each bind before showFavoriteItem reads it.
 * Most MenuView callbacks have empty bodies; showFavoriteItem and showItemUnavailable are the ones
 * that act on the card.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.menu.MenuPresenter;
import app.menu.MenuView;

import events.ItemEventRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu.listeners.PopularItemClickListener;

import navigation.MenuItemNavigator;

import tracking.CartEventTracker;

import fonts.FontManager;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;

public class MenuPopularViewHolder extends RecyclerView.ViewHolder implements MenuView {
    public static final int VIEW_TYPE = 0;
    @BindView(R.id.container)
    public MaterialCardView container;
    @BindView(R.id.item_name)
    public TextView name;
    @BindView(R.id.item_price)
    public TextView price;
    @BindView(R.id.loader)
    public ShimmerFrameLayout loader;
    @BindView(R.id.image_item)
    public ImageView image;
    @BindView(R.id.menuItemBottomButtons)
    public ConstraintLayout menuItemBottomButtons;
    @BindView(com.garvatro.R.id.add)
    public TextView addToBag;
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.ivSoldout)
    public ImageView ivSoldout;
    @BindView(R.id.soldout)
    public TextView soldout;
    @BindView(R.id.old_price)
    public TextView oldPrice;
    /**
     * Used for Glide, colour lookups and event tracking; the favourite tap casts it to
     * MainActivity, so it must be one whenever favourites are enabled.
     */
    public Context context;
    public MenuPresenter presenter;
    /**
     * Set at the start of each bindMenuItem from whether a customer is stored, and read later by
     * showFavoriteItem and the favourite tap listener.
     */
    public boolean favoritesEnabled;

    /**
     * ButterKnife.bind must come before setupTranslations, because that call writes to addToBag,
     * which is null until binding.
     */
    public MenuPopularViewHolder(Context context, MenuPresenter presenter, @NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        setupTranslations();
    }

    /**
     * soldOutList holds the store ids where the item is sold out. The price argument is only
     * displayed, and oldPrice is shown struck through only when positive.
     */
    public void bindMenuItem(MenuItem item, ArrayList<String> soldOutList, double oldPrice, double price) {

        favoritesEnabled = PreferencesStore.getInstance().hasCustomer();
        // load the image
        String imageUrl = item.getAttributes().getImage();
        // The null check comes first, so equalsIgnoreCase is never called on null; a literal
        // "null" string, an empty string or any URL already pointing at the default image all fall
        // back to the fixed default image.
        if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() || imageUrl.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.menu-platform.example/system/default-image.png";
        }

        // This store-specific price, not the displayed price argument, goes to the add-to-bag
        // listener and the item navigator, so the two can differ.
        double itemPrice = item.getAttributes().getPrice(AppCache.getStoreId());


        // Images are cached on disk and in memory and centre-cropped. Both listener methods return
        // false, so Glide still updates the target itself after the loader is hidden.
        Glide.with(context).load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the image is hidden as well as the loader, so the card shows
                        // neither.
                        loader.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(image);
        name.setText(item.getAttributes().getName());

        SpannedString priceString = InputValidator.formatPrice(price);
        this.price.setText(priceString);
        // The heart appears only for a stored customer and a non-combo item; a guest or a combo
        // hides it.
        favoriteCard.setVisibility((favoritesEnabled && !item.isCombo) ? View.VISIBLE : View.GONE);


        // Must follow the favoritesEnabled assignment above, or the heart would reflect the
        // previous bind.
        showFavoriteItem(item);

        // The icon is flipped from the current cached favourites before toggleFavorite runs. For
        // example, an id already in the favourites switches to the empty heart at once, without
        // waiting for the toggle's result.
        favoriteContainer.setOnClickListener(view -> {
            presenter.setSelectedItem(item);

            if (favoritesEnabled) {
                ((MainActivity) context).showLoadingDialog();
                if (AppCache.getInstance().getFavorites().contains(item.getId())) {
                    favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                    favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                } else {
                    favoriteIcon.setImageResource(R.drawable.ic_heart);
                    favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                }
                presenter.setSelectedItem(item);
                presenter.toggleFavorite(false);
            }
        });

        // Menu-only apps get the disabled background, but the click listener below is attached in
        // both cases.
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {

            addToBag.setBackgroundResource(R.drawable.background_oval_disabled);

        } else {

            addToBag.setBackgroundResource(R.drawable.background_oval);
        }
        addToBag.setOnClickListener(new PopularItemClickListener(this, item, itemPrice));

        // Opens the item's detail screen with the store-specific price and no value for the third
        // argument.
        container.setOnClickListener(view -> {
            presenter.setSelectedItem(item);
            MenuItemNavigator.INSTANCE.openMenuItem(context, item, null, itemPrice);
        });
        // Only a positive oldPrice is shown. Zero or negative clears the text and hides the view,
        // so a reused holder never keeps the previous item's old price.
        if (oldPrice > 0) {
            SpannedString oldPriceString = InputValidator.formatPrice(oldPrice);
            SpannableString strikethroughSpan = new SpannableString(oldPriceString);
            // The strikethrough span covers the whole formatted string, from 0 to its length.
            strikethroughSpan.setSpan(new StrikethroughSpan(), 0, oldPriceString.length(), 0);
            this.oldPrice.setText(strikethroughSpan);
            this.oldPrice.setVisibility(View.VISIBLE);
        } else {
            this.oldPrice.setText(null);
            this.oldPrice.setVisibility(View.GONE);
        }

        // A null store id counts as available. Otherwise the item is sold out when the current
        // store id is in soldOutList, which greys the image and disables add-to-bag.
        if (AppCache.getStoreId() != null && soldOutList.contains(AppCache.getStoreId())) {
            ivSoldout.setVisibility(View.VISIBLE);
            soldout.setVisibility(View.VISIBLE);
            androidx.emoji2.text.g_2.i("sold_out", "SOLD OUT", soldout);
            image.setColorFilter(ContextCompat.getColor(context, R.color.soldout));
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
            addToBag.setEnabled(false);
        } else {
            // Every view changed in the sold-out branch is reset here because holders are reused.
            // The tint repeats the menu-only choice made for the background above.
            ivSoldout.setVisibility(View.GONE);
            soldout.setVisibility(View.GONE);
            addToBag.setEnabled(true);
            image.setColorFilter(ContextCompat.getColor(context, R.color.transparent));
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,
                    AppCache.getInstance().getApplication().getAttributes().getMenuOnly() ? R.color.disabled_tint : R.color.primary_tint)));
        }

        // "option-1" and any unrecognised value share the first branch, which drops the stroke and
        // clears the card background. "option-2" adds a 1px stroke, and "option-3" also switches
        // to the secondary font and shows the bottom buttons.
        switch (AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign()) {
            case "option-1":
            default:
                this.price.setTypeface(FontManager.Fonts.primary);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
            case "option-2":
                this.price.setTypeface(FontManager.Fonts.primary);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(1);
                break;
            case "option-3":
                this.price.setTypeface(FontManager.Fonts.secondary);
                menuItemBottomButtons.setVisibility(View.VISIBLE);
                container.setStrokeWidth(1);
                break;

        }


    }

    /**
     * Callbacks with empty bodies leave the card unchanged when the presenter calls them.
     */
    @Override
    public void showItemDetail(MenuItem item) {

    }

    @Override
    public void showMenuCategory(MenuCategory menuCategory) {

    }

    @Override
    public void showAddedToCart(MenuItem menuItem, MenuCategory menuCategory, double quantity, int modifiers) {

    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showNoResults() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showCartCount(int count) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void showItemImage(MenuItem menuItem, ImageView image) {

    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> recentItems) {

    }

    @Override
    public void showSearchResults(ArrayList<MenuItem> searchResults) {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> recentItems) {

    }

    @Override
    public void showCategoryList(boolean isLoadingFresh, List categories) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showCoupon(String couponcode) {

    }

    @Override
    public String translate(String languageString) {
        return "";
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {


    }

    @Override
    public void setupTranslations() {

        // Runs from the constructor after view binding, so addToBag is already set here.
        androidx.emoji2.text.g_2.i("add_to_bag", "Add to Bag", addToBag);
    }

    @Override
    public void showComponents(int position, List<ComponentModifierItem> orderComponents, int quantity) {

    }

    @Override
    public void showModifiers(int position, List<ComponentModifierItem> components, int quantity, int type) {

    }

    @Override
    public void setPresenter(MenuPresenter presenter) {
        MenuPresenter menuPresenter = (MenuPresenter) presenter;
    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    /**
     * The context is copied to a local and checked for null; when it is present, the event is
     * handed to the tracker's executor instead of being run inline.
     */
    @Override
    public void showItemUnavailable(MenuItem menuItem) {
        Context context = this.context;
        if (context != null) {
            CartEventTracker tracker = CartEventTracker.getInstance();
            tracker.getExecutor().execute(new ItemEventRunnable(tracker, menuItem, context));
        }
    }

    @Override
    public void showCategoryItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void showItemsOf(MenuCategory menuCategory, MenuItem selectedItem) {

    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> eventData, String eventDate, double eventDuration) {

    }

    @Override
    public void showCategoryAt(int position, MenuCategory menuCategory) {

    }

    @Override
    public void showNamedValue(String name, String value) {

    }

    public void showDiscountedTotal(double discountedTotal) {

    }

    @Override
    public void showCartBadge(boolean isLoadingFresh, int num) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaignList) {

    }

    @Override
    public void showSelectedItem(MenuItem menuItem) {

    }

    /**
     * Both branches set the icon and its tint, so a reused holder never keeps the previous item's
     * heart. When favourites are disabled, the empty heart is shown whatever the cache holds.
     */
    @Override
    public void showFavoriteItem(MenuItem menuItem) {
        if (favoritesEnabled && AppCache.getInstance().getFavorites().contains(menuItem.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_heart);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public void showFavoriteList(boolean isLoading, ArrayList<Favorite> favoritesList) {

    }

    @Override
    public void showFavoriteStatus(boolean status, String itemid) {

    }

    @Override
    public void setCartExpiry() {

    }

}
