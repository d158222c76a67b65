/*
 * Fills one recently ordered item's card and wires its two taps. Each bind resets the image, list
 * price, sold-out marks and button state, because recycled holders keep what the last bind left.
 * The price passed in is both shown and handed to RecentItemClickListener with this holder and the
 * item, so the cart receives the figure the card displays.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.lahza.app.R;

import java.util.ArrayList;

import app.core.AppCache;
import app.core.InputValidator;
import app.menu.MenuPresenter;
import app.menu.listeners.RecentItemClickListener;

/**
 * Card of a recently ordered item on the home page (item_menu_item_new_home): image, name, price, the struck-out
 * list price and the sold-out mark; its button adds the item to the cart, a tap on the card opens
 * it.
 */
public class MenuRecentViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView image;
    public final TextView name;
    public final TextView price;
    public final TextView oldPrice;
    public final ImageView ivSoldout;
    public final TextView soldout;
    public final TextView addToBag;
    public final Context context;
    public final MenuPresenter presenter;

    public MenuRecentViewHolder(Context context, MenuPresenter presenter, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        this.presenter = presenter;
        container = itemView.findViewById(R.id.container);
        image = itemView.findViewById(R.id.image_item);
        name = itemView.findViewById(R.id.item_name);
        price = itemView.findViewById(R.id.item_price);
        oldPrice = itemView.findViewById(R.id.old_price);
        ivSoldout = itemView.findViewById(R.id.ivSoldout);
        soldout = itemView.findViewById(R.id.soldout);
        addToBag = itemView.findViewById(com.garvatro.R.id.add);
        androidx.emoji2.text.g_2.i("add_caps", "ADD", addToBag);
    }

    /**
     * soldOutList holds the ids of the stores where the item is sold out; listPrice above zero is
     * shown struck out beside price.
     */
    public void bind(MenuItem item, ArrayList<String> soldOutList, double listPrice, double price) {
        // The image comes from the item's attributes. A null, empty or literal "null" value is
        // treated as no image.
        String imageUrl = item.getAttributes().getImage();
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("null") && !imageUrl.isEmpty()) {
            Glide.with(context).load(InputValidator.formatImageUrl(imageUrl)).apply(RequestOptions.centerCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        } else {
            // Clearing stops a load still pending from this holder's earlier item.
            Glide.with(context).clear(image);
        }
        name.setText(item.getAttributes().getName());
        this.price.setText(InputValidator.formatPrice(price));
        // A positive list price shows struck out beside the price; zero hides it. For example,
        // listPrice 20 with price 15 shows both.
        if (listPrice > 0) {
            SpannableString struck = new SpannableString(InputValidator.formatPrice(listPrice));
            struck.setSpan(new StrikethroughSpan(), 0, struck.length(), 0);
            oldPrice.setText(struck);
            oldPrice.setVisibility(View.VISIBLE);
        } else {
            // The text is dropped too, so a recycled card never keeps an old list price.
            oldPrice.setText(null);
            oldPrice.setVisibility(View.GONE);
        }
        // Sold out only when a store is chosen and its id is in soldOutList. With no store, the
        // button stays enabled.
        boolean soldOut = AppCache.getStoreId() != null && soldOutList.contains(AppCache.getStoreId());
        ivSoldout.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        soldout.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        if (soldOut) {
            androidx.emoji2.text.g_2.i("sold_out", "SOLD OUT", soldout);
        }
        // Both the state and the tint are written each time, so a reused card loses a previous
        // item's sold-out look.
        addToBag.setEnabled(!soldOut);
        addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, soldOut ? R.color.disabled_tint : R.color.primary_tint)));
        // The same price shown above goes to the listener.
        addToBag.setOnClickListener(new RecentItemClickListener(this, item, price));
        // The card tap opens the item through the presenter by its id.
        container.setOnClickListener(view -> presenter.openItemCategory(item.getId()));
    }
}
