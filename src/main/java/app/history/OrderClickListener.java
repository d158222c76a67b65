/*
 * Click handler for one order row. It keeps the row's holder and order, and a tap passes the order
 * to showOrder on the holder's presenter, the same call OrderDetailsClickListener makes.
 */
package app.history;

import android.view.View;

import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

/**
 * A tap on an order row of the history list opens that order's details.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final OrderViewHolder holder;
    public final OrderHistory order;

    public OrderClickListener(OrderViewHolder holder, OrderHistory order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        holder.presenter.showOrder(order);
    }
}
