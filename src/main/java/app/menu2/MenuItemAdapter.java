/*
 * Displays one category's menu items as cards in a RecyclerView. onCreateViewHolder inflates the
 * card layout and collects its child views into an ItemMenuItemNewBinding. onBindViewHolder passes
 * each item, plus the adapter's three callbacks, to ItemViewHolder.onBind. onBind reads shared
 * state from AppCache, PreferencesStore and LanguageManager (favorites, current store, customer
 * presence, menu-only mode, language, translations) to fill the image, texts, prices, favorite
 * state and sold-out state, and it attaches click listeners that carry the callbacks. Holders are
 * recycled, so onBind resets whatever it changes on both sides of each branch and no state carries
 * over from a previous item.
 */
package app.menu2;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvatro.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.views.SlantedTextView;

import app.binding.ItemMenuItemNewBinding;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.image.CacheStrategies;
import app.image.ImageLoadCallback;
import app.listeners.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.ItemViewHolder> {
    /**
     * The same category is handed to every row's onBind alongside that row's item.
     */
    @NotNull
    public final MenuCategory category;
    /**
     * Row data indexed by adapter position; the array length is the row count.
     */
    @NotNull
    public MenuItem[] items;
    /**
     * Handed to each row's container and image click listeners.
     */
    @NotNull
    public final Function2<MenuCategory, MenuItem, Unit> onSelect;
    /**
     * Handed to each row's favorite click listener.
     */
    @NotNull
    public final Function3<Boolean, MenuCategory, MenuItem, Unit> onAddRemoveFavorite;
    /**
     * Handed to each row's add-to-bag listener together with the row's store price.
     */
    @NotNull
    public final Function4<ImageView, MenuItem, Double, Integer, Unit> onAddToCart;

    /**
     * The casts narrow the wildcard-typed callbacks to the exact field types. They are unchecked,
     * and they work because the fields are only passed back into onBind, whose parameters take the
     * wildcard types again.
     */
    public MenuItemAdapter(@NotNull MenuCategory category, @NotNull MenuItem[] menuItems, @NotNull Function2<? super MenuCategory, ? super MenuItem, Unit> onSelect,
                           @NotNull Function3<? super Boolean, ? super MenuCategory, ? super MenuItem, Unit> onAddRemoveFavorite,
                           @NotNull Function4<? super ImageView, ? super MenuItem, ? super Double, ? super Integer, Unit> onAddToCart) {
        super();
        this.category = category;
        this.items = menuItems;
        this.onSelect = (Function2<MenuCategory, MenuItem, Unit>) onSelect;
        this.onAddRemoveFavorite = (Function3<Boolean, MenuCategory, MenuItem, Unit>) onAddRemoveFavorite;
        this.onAddToCart = (Function4<ImageView, MenuItem, Double, Integer, Unit>) onAddToCart;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the root must be a
        // CardView for the binding cast below.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.lahza.app.R.layout.item_menu_item_new, parent, false);

        // i always holds the ID of the view currently being looked up, so when a lookup returns
        // null the exception names that exact view. For example, if item_price is absent, i equals
        // R.id.item_price when the nesting is left.
        int i = com.lahza.app.R.id.add_to_bag;
        AppCompatButton addToBag = (AppCompatButton) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.add_to_bag);
        if (addToBag != null) {
            i = com.lahza.app.R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.container);
            if (container != null) {
                i = com.lahza.app.R.id.discount_indicator;
                ImageView discountIndicator = (ImageView) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.discount_indicator);
                if (discountIndicator != null) {
                    i = com.lahza.app.R.id.favorite_card;
                    FrameLayout favoriteCard = (FrameLayout) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.favorite_card);
                    if (favoriteCard != null) {
                        i = com.lahza.app.R.id.favorite_container;
                        RelativeLayout favoriteContainer = (RelativeLayout) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.favorite_container);
                        if (favoriteContainer != null) {
                            i = com.lahza.app.R.id.favorite_icon;
                            AppCompatImageView favoriteIcon = (AppCompatImageView) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.favorite_icon);
                            if (favoriteIcon != null) {
                                i = com.lahza.app.R.id.image_item;
                                AppCompatImageView imageItem = (AppCompatImageView) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.image_item);
                                if (imageItem != null) {
                                    i = com.lahza.app.R.id.item_description;
                                    AppCompatTextView itemDescription = (AppCompatTextView) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.item_description);
                                    if (itemDescription != null) {
                                        i = com.lahza.app.R.id.item_name;
                                        AppCompatTextView itemName = (AppCompatTextView) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.item_name);
                                        if (itemName != null) {
                                            i = com.lahza.app.R.id.item_price;
                                            AppCompatTextView itemPrice = (AppCompatTextView) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.item_price);
                                            if (itemPrice != null) {
                                                i = com.lahza.app.R.id.old_price;
                                                AppCompatTextView oldPrice = (AppCompatTextView) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.old_price);
                                                if (oldPrice != null) {
                                                    i = com.lahza.app.R.id.stvSoldout;
                                                    SlantedTextView stvSoldout = (SlantedTextView) ViewBindings.findChildViewById(itemView, com.lahza.app.R.id.stvSoldout);
                                                    if (stvSoldout != null) {
                                                        // Reached only when all twelve child views are
                                                        // found.
                                                        ItemMenuItemNewBinding binding = new ItemMenuItemNewBinding((CardView) itemView, addToBag, container, discountIndicator, favoriteCard,
                                                                favoriteContainer, favoriteIcon, imageItem, itemDescription, itemName, itemPrice, oldPrice, stvSoldout);
                                                        return new ItemViewHolder(binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/name form for the message.
        String resourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Skips binding when position is past the end of items, for example if the array was
        // replaced by a shorter one before RecyclerView asked for the count again.
        if (position < items.length) {
            holder.onBind(category, items[position], onSelect, onAddRemoveFavorite, onAddToCart);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * Holds one card's binding and applies one menu item to it per bind; listeners are rebuilt on
     * each bind so they capture the current item.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Compared against string lengths in onBind to detect empty text.
         */
        public static final int NO_VALUE = 0;
        @NotNull
        public final ItemMenuItemNewBinding binding;
        /**
         * Favorite icon tints, parsed once per holder rather than on every bind.
         */
        public final int redColor;
        public final int grayColor;

        public ItemViewHolder(@NotNull ItemMenuItemNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.redColor = Color.parseColor("#F22424");
            this.grayColor = Color.parseColor("#DEDEDE");
        }

        /**
         * Order matters here. The add-to-bag tint set from menu-only mode is overwritten by the
         * tint chosen in the sold-out block at the end, so that block decides the button's final
         * look and its enabled state.
         */
        public final void onBind(@NotNull MenuCategory menuCategory, @NotNull MenuItem menuItem, @NotNull Function2<? super MenuCategory, ? super MenuItem, Unit> onSelect,
                                 @NotNull Function3<? super Boolean, ? super MenuCategory, ? super MenuItem, Unit> onAddRemoveFavorite,
                                 @NotNull Function4<? super ImageView, ? super MenuItem, ? super Double, ? super Integer, Unit> onAddToCart) {
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's primary color; getColor falls back to 0 if the attribute is
            // unset, and recycle returns the TypedArray for reuse.
            TypedArray a = this.itemView.getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
            int primaryColor = a.getColor(0, 0);
            a.recycle();
            ColorStateList primaryColorStateList = ColorStateList.valueOf(primaryColor);

            // Tint for the add-to-bag button when it cannot be used, that is in menu-only mode or
            // when the item is sold out.
            ColorStateList disabledColorStateList = ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), com.lahza.app.R.color.disabled_tint));

            // soldout dims the image on sold-out rows; transparent is applied otherwise, which
            // undoes that dimming on a recycled holder.
            final int soldout = ContextCompat.getColor(this.itemView.getContext(), com.lahza.app.R.color.soldout);
            final int transparent = ContextCompat.getColor(this.itemView.getContext(), com.lahza.app.R.color.transparent);

            // Returning false leaves the long press unconsumed.
            binding.getRoot().setOnLongClickListener(v -> false);

            // This tint is overwritten further down by one that also requires a customer and a
            // non-combo item, so only that later value is shown.
            boolean isFavorite = AppCache.getInstance().getFavorites().contains(menuItem.getId());
            binding.favoriteIcon.setColorFilter(isFavorite ? redColor : grayColor);

            // Price for the current store. The same value drives the price text, its visibility,
            // and the select and add-to-bag listeners.
            double price = menuItem.getPrice(AppCache.getStoreId());
            binding.container.setOnClickListener(new SelectItemClickListener(onSelect, menuCategory, menuItem, this, price));

            // Tapping the image goes through DialogClickListener with the same onSelect callback
            // as the card body.
            binding.imageItem.setOnClickListener(new DialogClickListener(onSelect, menuCategory, menuItem, 3));

            String imageUrl = menuItem.getImage();
            // Falls back to the default asset when the URL is null, the literal string "null",
            // empty, or already names the default image in any letter case (it is lowercased
            // before the contains check). Any other URL goes through
            // InputValidator.formatImageUrl. For example, "Img/Default-Image.PNG" maps to the
            // default asset.
            String imageLink = (imageUrl == null || Intrinsics.areEqual(imageUrl, "null") || imageUrl.length() == NO_VALUE || StringsKt.contains(imageUrl.toLowerCase(), "default-image.png", false))
                    ? "https://cdn.menu-assets.example/system/default-image.png" : InputValidator.formatImageUrl(imageUrl);

            // Memory caching stays on and disk caching follows CacheStrategies.DEFAULT; loading
            // into the same ImageView replaces any request left over from the holder's previous
            // item.
            Glide.with(this.itemView.getContext())
                    .load(imageLink)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(CacheStrategies.DEFAULT)
                    .transition(ImageLoadCallback.defaultTransition())
                    .listener(new ImageLoadListener(this))
                    .into(binding.imageItem);

            // Description and name are fetched for the saved locale tag; a missing, empty or
            // "null" description shows as blank.
            String tag = LanguageManager.getInstance().getSavedLocaleTag();
            String description = menuItem.getDescription(tag);
            binding.itemDescription.setText(description == null || description.length() == NO_VALUE || Intrinsics.areEqual(description, "null") ? "" : description);

            // Price setup
            binding.itemPrice.setText(InputValidator.formatPrice(price));
            // INVISIBLE rather than GONE keeps the price's space reserved when the price is zero
            // or negative.
            if (price > 0) {
                binding.itemPrice.setVisibility(View.VISIBLE);
            } else {
                binding.itemPrice.setVisibility(View.INVISIBLE);
            }
            binding.itemName.setText(menuItem.getName(tag));

            // Favorites are hidden for guests (no customer in PreferencesStore) and for combo
            // items; INVISIBLE keeps the layout size unchanged.
            binding.favoriteCard.setVisibility((!PreferencesStore.getInstance().hasCustomer() || menuItem.isCombo) ? View.INVISIBLE : View.VISIBLE);

            binding.favoriteIcon.setColorFilter((PreferencesStore.getInstance().hasCustomer() && !menuItem.isCombo && AppCache.getInstance().getFavorites().contains(menuItem.getId())) ? redColor : grayColor);
            // The listener receives this holder along with the item, the category and the favorite
            // callback.
            binding.favoriteContainer.setOnClickListener(new FavoriteClickListener(this, menuItem, onAddRemoveFavorite, menuCategory));

            // The label comes from the cached translations, with the English text as fallback.
            binding.addToBag.setText(AppCache.getInstance().getTranslationOrDefault("add_to_bag", "Add to Bag"));

            // Menu-only mode changes only the button tint here; the button stays enabled unless
            // the item is sold out below.
            if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                binding.addToBag.setBackgroundTintList(disabledColorStateList);
            } else {
                binding.addToBag.setBackgroundResource(com.lahza.app.R.drawable.background_add_to_bag);
            }

            // The listener receives the store price computed above rather than reading it again.
            binding.addToBag.setOnClickListener(new AddToCartClickListener(this, onAddToCart, menuItem, price));

            // Slanted Text for sold out
            if (LanguageManager.getInstance().isArabic()) {
                // The mode depends only on whether the saved language is Arabic, and it is set on
                // every bind whether or not the label is shown.
                binding.stvSoldout.setMode(0);
            } else {
                binding.stvSoldout.setMode(1);
            }

            // A positive list price is shown struck through across its whole formatted text, and
            // the discount indicator appears; for example, a list price of 12.5 shows as the
            // struck old price next to the current price. A zero or negative list price hides both
            // views with GONE.
            if (menuItem.getListPrice() > 0){
                SpannedString spannedString = InputValidator.formatPrice(menuItem.getListPrice());
                // The text is copied into a SpannableString because a SpannedString cannot take
                // new spans.
                SpannableString spannableString = new SpannableString(spannedString);
                spannableString.setSpan(new StrikethroughSpan(), 0, spannedString.length(), 0);

                binding.oldPrice.setText(spannableString);
                binding.oldPrice.setVisibility(View.VISIBLE);
                binding.discountIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.oldPrice.setVisibility(View.GONE);
                binding.discountIndicator.setVisibility(View.GONE);
            }

            // Sold out or Out of stock handling
            if ((AppCache.getStoreId() != null) && menuItem.getOutOfStockLocations().contains(AppCache.getStoreId())) {
                // Sold out means the current store ID is in the item's out-of-stock list. The
                // label shows, the image is dimmed and the button is disabled, whatever the
                // menu-only mode.
                binding.stvSoldout.setLabel(AppCache.getInstance().getTranslationOrDefault("sold_out", "SOLD OUT"));
                binding.stvSoldout.setVisibility(View.VISIBLE);
                binding.imageItem.setColorFilter(soldout);
                binding.addToBag.setBackgroundTintList(disabledColorStateList);
                binding.addToBag.setEnabled(false);
            } else {
                // Not sold out: each change made by the sold-out branch is undone for recycled
                // holders, and the tint becomes the disabled one in menu-only mode or the theme
                // primary color otherwise.
                binding.imageItem.setColorFilter(transparent);
                boolean menuOnly = AppCache.getInstance().getApplication().getAttributes().getMenuOnly();
                binding.addToBag.setBackgroundTintList(menuOnly ? disabledColorStateList : primaryColorStateList);
                binding.stvSoldout.setVisibility(View.GONE);
                binding.addToBag.setEnabled(true);
            }
        }
    }
}
