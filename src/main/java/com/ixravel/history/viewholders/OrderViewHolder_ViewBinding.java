/*
 * Binds all thirteen fields of OrderViewHolder. Each is looked up by id with findRequiredView,
 * which throws and names the field when the id is absent, then cast with castView to its declared
 * type. unbind is empty, so nothing is cleared.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

public class OrderViewHolder_ViewBinding implements Unbinder {
    public OrderViewHolder_ViewBinding(OrderViewHolder orderViewHolder, View view) {
        orderViewHolder.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // icon, time and spacer use ids from com.garvatro.R, matching the @BindView annotations on
        // the holder; a change on one side must be mirrored on the other.
        orderViewHolder.icon = Utils.castView(Utils.findRequiredView(view, com.garvatro.R.id.icon, "field 'icon'"), com.garvatro.R.id.icon, "field 'icon'", ImageView.class);
        orderViewHolder.status = Utils.castView(Utils.findRequiredView(view, R.id.status, "field 'status'"), R.id.status, "field 'status'", TextView.class);
        orderViewHolder.id = Utils.castView(Utils.findRequiredView(view, R.id.id, "field 'id'"), R.id.id, "field 'id'", TextView.class);
        orderViewHolder.date = Utils.castView(Utils.findRequiredView(view, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
        orderViewHolder.time = Utils.castView(Utils.findRequiredView(view, com.garvatro.R.id.time, "field 'time'"), com.garvatro.R.id.time, "field 'time'", TextView.class);
        orderViewHolder.price = Utils.castView(Utils.findRequiredView(view, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        orderViewHolder.priceContainer = Utils.castView(Utils.findRequiredView(view, R.id.price_container, "field 'priceContainer'"), R.id.price_container, "field 'priceContainer'", MaterialCardView.class);
        orderViewHolder.reorder = Utils.castView(Utils.findRequiredView(view, R.id.reorder, "field 'reorder'"), R.id.reorder, "field 'reorder'", MaterialButton.class);
        orderViewHolder.details = Utils.castView(Utils.findRequiredView(view, R.id.details, "field 'details'"), R.id.details, "field 'details'", MaterialButton.class);
        orderViewHolder.ivTable = Utils.castView(Utils.findRequiredView(view, R.id.ivTable, "field 'ivTable'"), R.id.ivTable, "field 'ivTable'", ImageView.class);
        orderViewHolder.tableNumber = Utils.castView(Utils.findRequiredView(view, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", TextView.class);
        // spacer is declared as a plain View, so the found view is assigned without a castView
        // type check.
        orderViewHolder.spacer = Utils.findRequiredView(view, com.garvatro.R.id.spacer, "field 'spacer'");
    }

    @Override
    public void unbind() {
    }
}
