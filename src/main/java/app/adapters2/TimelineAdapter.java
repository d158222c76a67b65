/*
 * Draws a timeline whose length comes from the presenter's getSelectedIndex, so rows run from 0 up
 * to that index minus one. Each row gets a view type from its place in the list, and that type is
 * passed to the TimeLineViewHolder constructor. Binding itself is delegated to the presenter.
 */
package app.adapters2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.order.menu.OrderView;

import com.github.vipulasri.timelineview.TimelineView;
import com.lahza.app.R;
import com.ixravel.order.viewholders.TimeLineViewHolder;

public final class TimelineAdapter extends RecyclerView.Adapter {
   public Context context;
   public OrderView presenter;

   public TimelineAdapter(Context context, OrderView presenter) {
      this.context = context;
      this.presenter = presenter;
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      TimeLineViewHolder timeLineViewHolder = new TimeLineViewHolder(this.context, this.presenter, com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_timeline, parent, false), viewType);
      return timeLineViewHolder;
   }

   // 3 = only item, 1 = first, 2 = last, 0 = in between
   public int getItemViewType(int position) {
      // Example: with 4 items, position 0 gives 1, position 3 gives 2, and positions 1 and 2 keep
      // 0; with 1 item, position 0 gives 3.
      int type = 0;
      // The count is read through getItemCount, so the types follow the presenter's current value.
      int i = this.getItemCount();
      int timelineType = TimelineView.LineType.NORMAL;
      if (i == 1) {
         type = 3;
      } else if (position == 0) {
         type = 1;
      } else if (position == i - 1) {
         type = 2;
      }

      return type;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder helper, final int position) {
      TimeLineViewHolder holder = (TimeLineViewHolder)helper;
      this.presenter.bindTimeLineViewHolder(position, holder);
   }

   public int getItemCount() {
      return this.presenter.getSelectedIndex();
   }
}
