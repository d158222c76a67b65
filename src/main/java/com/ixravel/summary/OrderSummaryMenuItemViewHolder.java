/*
 * Finds the four text views of a summary row once, when the holder is built, and keeps the
 * presenter with them. Binding code can then fill the row without looking the views up again.
 */
package com.ixravel.summary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.OrderSummaryPresenter;

import com.lahza.app.R;

/**
 * A row of the order summary's item list (item_order_summary_menu_item), bound by the summary's
 * presenter: the item with its quantity, its price, its options and removed ingredients.
 */
public final class OrderSummaryMenuItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept for each row so the row can reach the presenter that fills it.
     */
    public final OrderSummaryPresenter presenter;
    public final TextView name;
    public final TextView price;
    public final TextView modifierItems;
    public final TextView ingredients;

    public OrderSummaryMenuItemViewHolder(OrderSummaryPresenter presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;
        // Each id must exist in the row layout; a missing one leaves its field null.
        name = itemView.findViewById(R.id.name);
        price = itemView.findViewById(R.id.price);
        modifierItems = itemView.findViewById(R.id.modifier_items);
        ingredients = itemView.findViewById(R.id.ingredients);
    }
}
