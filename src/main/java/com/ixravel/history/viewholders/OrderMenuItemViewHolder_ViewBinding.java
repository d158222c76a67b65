/*
 * Fills the holder's five TextView fields from the row view. findRequiredView looks up each id and
 * throws if it is absent, castView checks the type, and the quoted field name appears in the error
 * message. unbind does nothing, so the fields keep their views after unbinding.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class OrderMenuItemViewHolder_ViewBinding implements Unbinder {
    public OrderMenuItemViewHolder_ViewBinding(OrderMenuItemViewHolder orderMenuItemViewHolder, View view) {
        orderMenuItemViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        orderMenuItemViewHolder.quantity = Utils.castView(Utils.findRequiredView(view, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        orderMenuItemViewHolder.price = Utils.castView(Utils.findRequiredView(view, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        orderMenuItemViewHolder.modifierItems = Utils.castView(Utils.findRequiredView(view, R.id.modifier_items, "field 'modifierItems'"), R.id.modifier_items, "field 'modifierItems'", TextView.class);
        orderMenuItemViewHolder.ingredients = Utils.castView(Utils.findRequiredView(view, R.id.ingredients, "field 'ingredients'"), R.id.ingredients, "field 'ingredients'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
