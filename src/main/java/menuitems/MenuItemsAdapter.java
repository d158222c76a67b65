/*
 * Connects the order summary presenter to a RecyclerView. The presenter supplies the item count
 * and fills each row; the adapter only inflates the row layout and creates the holders.
 */
package menuitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.OrderSummaryPresenter;

import com.ixravel.summary.OrderSummaryMenuItemViewHolder;
import com.lahza.app.R;

/**
 * The order summary's item list: the presenter holds the items and binds each row.
 */
public final class MenuItemsAdapter extends RecyclerView.Adapter<OrderSummaryMenuItemViewHolder> {
    public final OrderSummaryPresenter presenter;

    public MenuItemsAdapter(OrderSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public OrderSummaryMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_summary_menu_item, parent, false);
        // The presenter is passed into every holder as well as kept here.
        return new OrderSummaryMenuItemViewHolder(presenter, view);
    }

    @Override
    public void onBindViewHolder(OrderSummaryMenuItemViewHolder holder, int position) {
        presenter.bindMenuItem(position, holder);
    }

    @Override
    public int getItemCount() {
        // The count is read from the presenter on each call, so the presenter's list must change
        // before the adapter is notified.
        return presenter.getItemCount();
    }
}
