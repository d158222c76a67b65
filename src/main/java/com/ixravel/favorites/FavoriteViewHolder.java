/*
 * Holds the views of one favourites row, found once in the constructor. bind fills them from a
 * Favorite using the prices and sold-out store ids passed in. The add button reports through
 * listener, which the owner sets and which may still be null. The heart hands this holder, the
 * favourite and 1 to ClickHandler.
 */
package com.ixravel.favorites;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.lahza.app.R;

import java.util.ArrayList;

import app.auth.listeners.ClickHandler;
import app.core.AppCache;
import app.core.InputValidator;

/**
 * Row of the favourites list (item_favorite): the favourite's image, name and price; its heart
 * removes it from the favourites, its button puts it into the cart as it was chosen.
 */
public class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public final View container;
    public final ImageView image;
    public final TextView name;
    public final TextView price;
    public final TextView oldPrice;
    public final TextView soldout;
    public final ImageView favoriteIcon;
    public final TextView addToCart;

    public FavoriteListener listener;

    /**
     * What the list's screen does with a favourite.
     */
    public interface FavoriteListener {
        void onFavoriteClicked(Favorite favorite);

        void onAddToCart(Favorite favorite, ImageView image);
    }

    public FavoriteViewHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        image = itemView.findViewById(R.id.image_item);
        name = itemView.findViewById(R.id.item_name);
        price = itemView.findViewById(R.id.item_price);
        oldPrice = itemView.findViewById(R.id.old_price);
        soldout = itemView.findViewById(R.id.soldout);
        favoriteIcon = itemView.findViewById(R.id.favorite_icon);
        // The add button's id comes from com.garvatro.R, not the app's R, so the row layout must
        // carry that id.
        addToCart = itemView.findViewById(com.garvatro.R.id.add);
        androidx.emoji2.text.g_2.i("add_caps", "ADD", addToCart);
    }

    /**
     * soldOutList holds the ids of the stores where the item is sold out; listPrice above zero is
     * shown struck out beside price.
     */
    public void bind(Favorite favorite, ArrayList<String> soldOutList, double listPrice, double price) {
        name.setText(favorite.getAttributes().getName());
        this.price.setText(InputValidator.formatPrice(price));
        // A listPrice of zero or below hides the old price. For example, listPrice 12.5 with price
        // 10 shows 10 and a struck-out 12.5, both through formatPrice.
        if (listPrice > 0) {
            SpannableString struck = new SpannableString(InputValidator.formatPrice(listPrice));
            // The strikethrough span covers the whole text, from 0 to its length, with no flags.
            struck.setSpan(new StrikethroughSpan(), 0, struck.length(), 0);
            oldPrice.setText(struck);
            oldPrice.setVisibility(View.VISIBLE);
        } else {
            oldPrice.setVisibility(View.GONE);
        }
        String imageUri = favorite.getAttributes().getImageUri();
        // A URI that is null, empty or the text null in any case clears the image. This keeps a
        // recycled row from showing the last favourite's picture.
        if (imageUri != null && !imageUri.equalsIgnoreCase("null") && !imageUri.isEmpty()) {
            Glide.with(itemView.getContext()).load(InputValidator.formatImageUrl(imageUri)).apply(RequestOptions.centerCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        } else {
            Glide.with(itemView.getContext()).clear(image);
            image.setImageDrawable(null);
        }
        // The row is sold out only when a store is selected and that store's id is in soldOutList.
        // With no store id, the row is always orderable.
        boolean soldOut = AppCache.getStoreId() != null && soldOutList.contains(AppCache.getStoreId());
        soldout.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        if (soldOut) {
            androidx.emoji2.text.g_2.i("sold_out", "SOLD OUT", soldout);
        }
        // When sold out, the add button is disabled and takes the disabled tint; otherwise it is
        // enabled and takes the primary tint, so a recycled row is reset either way.
        addToCart.setEnabled(!soldOut);
        addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), soldOut ? R.color.disabled_tint : R.color.primary_tint)));
        // The heart gets the same fixed red on every row.
        favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        favoriteIcon.setOnClickListener(new ClickHandler(this, favorite, 1));
        // The lambda captures this bind's favourite and image, so a recycled row adds its current
        // favourite. listener is read at click time, so setting it after bind still takes effect.
        addToCart.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAddToCart(favorite, image);
            }
        });
    }
}
