/*
 * Order history RecyclerView adapter with no data of its own. The order presenter binds each row
 * by position, and the row count comes from the presenter's getTimelineCount.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.OrderPresenter;

import com.ixravel.history.viewholders.OrderViewHolder;
import com.lahza.app.R;

/**
 * The order history list: one row per loaded order, bound by the presenter.
 */
public final class OrdersAdapter extends RecyclerView.Adapter<OrderViewHolder> {
    public final Context context;
    public final OrderPresenter presenter;

    public OrdersAdapter(Context context, OrderPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets the stored context and the presenter. The layout is inflated with the
        // parent's context and left unattached for RecyclerView to add.
        return new OrderViewHolder(context, presenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        presenter.bindOrderItem(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getTimelineCount();
    }
}
