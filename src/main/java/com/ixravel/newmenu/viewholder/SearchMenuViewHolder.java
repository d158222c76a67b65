/*
 * Fills one search-result row. ButterKnife binds the annotated views when the holder is built.
 * bind then shows the item in the saved locale with its store price and image, hides the favourite
 * card, and wires the add button and the row tap. The price worked out in bind is shown and also
 * handed to SearchItemClickListener, so adding uses the displayed figure.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.lahza.app.R;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.menu.MenuPresenter;
import app.menu.listeners.SearchItemClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Row of one search result (item_menu_item_new): image, name, description and price; its button
 * adds the item to the cart, a tap on the row opens it.
 */
public class SearchMenuViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are not final because ButterKnife assigns them in the constructor, not at
     * declaration.
     */
    @BindView(R.id.image_item)
    public ImageView itemImage;
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.item_name)
    public AppCompatTextView itemName;
    @BindView(R.id.add_to_bag)
    public AppCompatButton addToBag;
    @BindView(R.id.item_price)
    public AppCompatTextView itemPrice;
    @BindView(R.id.item_description)
    public AppCompatTextView itemDescription;
    @BindView(R.id.container)
    public ConstraintLayout container;

    public final Context context;
    public final MenuPresenter presenter;
    /** The row's favourite toggle (app.listeners.ActionClickListener kind 1). */
    public Listener listener;

    public interface Listener {
        MenuCategory findCategoryFor(MenuItem item);
        void selectCategory(MenuCategory category);
        void trackItem(MenuItem item);
        void setFavoriteProgress(boolean inProgress);
        MenuCategory getMenuCategory();
        MenuItem getMenuItem();
    }

    public SearchMenuViewHolder(Context context, MenuPresenter presenter, @NonNull View itemView) {
        super(itemView);
        // This must run before anything touches the views. Otherwise, addToBag would still be null
        // on the next lines.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        androidx.emoji2.text.g_2.i("add_to_bag_caps", "ADD TO BAG", addToBag);
    }

    /**
     * category is null for search results; the item's own store price is shown.
     */
    public void bind(MenuCategory category, MenuItem item) {
        // The price is for the store chosen in AppCache at bind time.
        double price = item.getPrice(AppCache.getStoreId());
        // The saved locale tag picks the language of both the name and the description.
        String tag = LanguageManager.getInstance().getSavedLocaleTag();
        String description = item.getDescription(tag);
        itemName.setText(item.getName(tag));
        // A missing description or the literal "null" shows as an empty line.
        itemDescription.setText(description == null || description.equals("null") ? "" : description);
        itemPrice.setText(InputValidator.formatPrice(price));
        // Search rows always hide the favourite card, whatever the row showed before.
        favoriteCard.setVisibility(View.GONE);
        String image = item.getImage();
        // A null, empty or literal "null" image counts as none, and the view is cleared so a
        // recycled row shows no old picture.
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()) {
            Glide.with(context).load(InputValidator.formatImageUrl(image)).apply(RequestOptions.centerCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(itemImage);
        } else {
            Glide.with(context).clear(itemImage);
        }
        addToBag.setOnClickListener(new SearchItemClickListener(this, item, price));
        // The category passed to bind goes to the presenter unchanged, null included.
        container.setOnClickListener(view -> presenter.openItem(category, item));
    }
}
