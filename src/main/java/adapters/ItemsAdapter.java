/*
 * RecyclerView adapter for an order's menu items that keeps no data of its own. The order
 * presenter supplies the count and binds each row by position, and each holder also gets the
 * presenter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.OrderPresenter;

import com.ixravel.history.viewholders.OrderMenuItemViewHolder;
import com.lahza.app.R;

/**
 * The items of the order shown on its details, bound by the presenter.
 */
public final class ItemsAdapter extends RecyclerView.Adapter<OrderMenuItemViewHolder> {
    public final Context context;
    public final OrderPresenter presenter;

    public ItemsAdapter(Context context, OrderPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public OrderMenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context rather than the stored one, and unattached, since
        // RecyclerView adds the view itself.
        return new OrderMenuItemViewHolder(presenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderMenuItemViewHolder holder, int position) {
        presenter.bindMenuItem(position, holder);
    }

    @Override
    public int getItemCount() {
        // Nothing is cached here, so the adapter must be notified whenever the presenter's items
        // change.
        return presenter.getItemCount();
    }
}
