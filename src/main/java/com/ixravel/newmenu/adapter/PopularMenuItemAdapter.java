/*
 * Backs the popular-items list: each MenuItem gets a card with its name, its price for the current
 * store and its image. The price worked out while binding is both shown and handed to
 * PopularAddToCartClickListener, along with this adapter and the holder, so the add button works
 * with the same figure the card shows. The list is the one the caller passed in, read again by
 * getItemCount on every layout, so changes to it show once the adapter is notified.
 */
package com.ixravel.newmenu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import app.menu2.PopularAddToCartClickListener;

/**
 * The popular items shown on the popular-now screen: a card per item whose button adds it to the
 * cart and whose tap opens it.
 */
public final class PopularMenuItemAdapter extends RecyclerView.Adapter<PopularMenuItemAdapter.ViewHolderData> {
    public final Context context;
    public final ArrayList<MenuItem> items;

    /**
     * The screen's presenter: it adds an item (quickAdd) and opens one.
     */
    public final MenuPresenter listener;

    public PopularMenuItemAdapter(Context context, ArrayList<MenuItem> items, MenuPresenter listener) {
        this.context = context;
        // A null list becomes an empty one, so the list simply shows no cards instead of failing
        // in getItemCount.
        this.items = items == null ? new ArrayList<>() : items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolderData onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderData(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_menu_item_new_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderData holder, int position) {
        MenuItem item = items.get(position);
        // The price depends on the store chosen in AppCache at bind time. A store change is only
        // seen by cards bound afterwards.
        double price = item.getPrice(AppCache.getStoreId());
        holder.name.setText(item.getAttributes().getName());
        holder.price.setText(InputValidator.formatPrice(price));
        String image = item.getAttributes().getImage();
        // A null, empty or literal "null" image counts as no image.
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()) {
            Glide.with(context).load(InputValidator.formatImageUrl(image)).apply(RequestOptions.centerCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
        } else {
            // Clearing cancels any load still pending for this recycled card, and the drawable is
            // emptied. Without this, a card without an image would keep the picture of the item it
            // showed before.
            Glide.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
        holder.add.setOnClickListener(new PopularAddToCartClickListener(this, holder, item, price));
        // The whole card opens the item through the presenter by id alone; the add button has its
        // own listener.
        holder.itemView.setOnClickListener(view -> listener.openItemCategory(item.getId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolderData extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView price;
        public final TextView add;

        public ViewHolderData(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_item);
            name = itemView.findViewById(R.id.item_name);
            price = itemView.findViewById(R.id.item_price);
            add = itemView.findViewById(com.garvatro.R.id.add);
            androidx.emoji2.text.g_2.i("add_caps", "ADD", add);
        }
    }
}
