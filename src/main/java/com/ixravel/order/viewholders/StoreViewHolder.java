/*
 * Binds a Store to a card row, showing its name, its distance and a selected tick; a tap reports
 * the row back to the presenter together with isSelectable.
 */
package com.ixravel.order.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Locale;

import app.order.menu.OrderView;

/**
 * One row of a store list on the order type screen. The rows past the stores (the adapter adds
 * three) are bound with no store and stay blank; a tap on a store row selects it through the
 * presenter.
 */
public class StoreViewHolder extends RecyclerView.ViewHolder {
    public final OrderView presenter;
    /**
     * Which of the presenter's lists this row belongs to, as StoreAdapter passes it.
     */
    public final boolean isSelectable;
    public final MaterialCardView card;
    public final TextView name;
    public final TextView distance;
    public final ImageView iconSelected;

    public StoreViewHolder(OrderView presenter, boolean isSelectable, View itemView) {
        super(itemView);
        this.presenter = presenter;
        this.isSelectable = isSelectable;
        card = itemView.findViewById(R.id.card);
        name = itemView.findViewById(R.id.name);
        distance = itemView.findViewById(R.id.distance);
        iconSelected = itemView.findViewById(R.id.icon_selected);
    }

    public void bind(Store store, boolean selected) {
        if (store == null) {
            card.setVisibility(View.INVISIBLE);
            // Holders are reused, so a blank row must also drop the listener left from an earlier
            // store, or a tap on it would still select that store.
            card.setOnClickListener(null);
            return;
        }
        card.setVisibility(View.VISIBLE);
        name.setText(store.getAttributes().getName());
        Double km = store.getAttributes().getDistance();
        // The English locale keeps the decimal point whatever the device language; a distance of
        // 1.26 reads "1.3 km", and a missing distance leaves the text empty.
        distance.setText(km != null ? String.format(Locale.ENGLISH, "%.1f km", km) : "");
        iconSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The position is read when the tap happens, not at bind time, so it follows the row if
        // items moved since.
        card.setOnClickListener(v -> presenter.setAvailability(isSelectable, getAdapterPosition()));
    }
}
