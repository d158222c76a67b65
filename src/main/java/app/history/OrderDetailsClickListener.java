/*
 * Click handler that keeps one row's holder and order and calls showOrder on the holder's
 * presenter. This is the same call the row's own tap listener makes, so both lead to the same
 * screen.
 */
package app.history;

import android.view.View;

import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

/**
 * The "more details" button of an order row opens that order's details.
 */
public final class OrderDetailsClickListener implements View.OnClickListener {
    public final OrderViewHolder holder;
    public final OrderHistory order;

    public OrderDetailsClickListener(OrderViewHolder holder, OrderHistory order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        holder.presenter.showOrder(order);
    }
}
