/*
 * RecyclerView adapter for a status timeline whose entries the order presenter holds. The row
 * count is getStatusPosition(-1), and each row is bound with -1, its position and whether it is
 * the last. The view type comes from the timeline library, so rows at the start, middle and end
 * get different types.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.OrderPresenter;

import com.github.vipulasri.timelineview.TimelineView;
import com.ixravel.history.viewholders.TimeLineViewHolder;
import com.lahza.app.R;

/**
 * The status timeline of the order shown on its details (the presenter's statuses, -1 standing
 * for that order rather than a row of the list). Each row's line type follows its place in the
 * timeline.
 */
public final class StatusAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {
    public final Context context;
    public final OrderPresenter presenter;
    public String orderId;

    public StatusAdapter(Context context, OrderPresenter presenter, String orderId) {
        this.context = context;
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on position and count. For example, with three statuses, positions 0, 1
        // and 2 get the start, normal and end types, which the holder then receives in
        // onCreateViewHolder.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeLineViewHolder(context, presenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder, int position) {
        // The last flag is computed against the current count; for example, a count of 4 marks
        // only position 3.
        presenter.bindTimelineItem(-1, position, holder, position == getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return presenter.getStatusPosition(-1);
    }
}
