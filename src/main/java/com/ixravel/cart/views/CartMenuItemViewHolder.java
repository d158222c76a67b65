/*
 * Caches the child views of one cart row so that binding a recycled row reads fields instead of
 * searching the view tree again. Every field is final and filled once in the constructor, so a
 * holder stays tied to the row view it was built with.
 */
package com.ixravel.cart.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.campaign.CartPresenter;

import com.lahza.app.R;

/**
 * A cart row (item_cart_menu_item_new). The presenter binds it and is also its listener: the
 * row's buttons and notes field call back into it with the row's adapter position.
 */
public final class CartMenuItemViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final CartPresenter presenter;
    /**
     * Always the same reference as presenter, since the constructor assigns both from the one
     * argument.
     */
    public final CartPresenter listener;

    public final ImageView image;
    public final TextView name;
    public final TextView modifierItems;
    public final TextView ingredients;
    public final TextView totalPrice;
    /**
     * The old-price area is looked up apart from its text below and is held only as a plain View.
     */
    public final View oldPriceView;
    public final TextView oldPrice;
    public final View minus;
    public final TextView quantity;
    public final View plus;
    public final View edit;
    public final View delete;
    public final View notesContainer;
    public final EditText notes;

    /**
     * findViewById returns null for an id the inflated layout lacks, so every field here assumes
     * itemView comes from a row layout that defines all of these ids.
     */
    public CartMenuItemViewHolder(Context context, CartPresenter presenter, View itemView) {
        super(itemView);
        this.context = context;
        this.presenter = presenter;
        this.listener = presenter;
        image = itemView.findViewById(R.id.image);
        name = itemView.findViewById(R.id.name);
        modifierItems = itemView.findViewById(R.id.modifier_items);
        ingredients = itemView.findViewById(R.id.ingredients);
        totalPrice = itemView.findViewById(R.id.total_price);
        oldPriceView = itemView.findViewById(R.id.old_price_view);
        oldPrice = itemView.findViewById(R.id.old_price);
        minus = itemView.findViewById(R.id.minus);
        quantity = itemView.findViewById(R.id.quantity);
        plus = itemView.findViewById(R.id.plus);
        edit = itemView.findViewById(R.id.edit);
        delete = itemView.findViewById(R.id.delete);
        notesContainer = itemView.findViewById(R.id.notes_container);
        notes = itemView.findViewById(R.id.notes);
    }
}
