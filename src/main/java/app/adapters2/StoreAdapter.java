/*
 * Lists stores through the OrderView presenter, which supplies the count and binds each
 * StoreViewHolder. The adapter inflates item_store, hands the isSelectable flag to both holders
 * and binds, and keeps one selected row.
 */
package app.adapters2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.order.menu.OrderView;

import com.lahza.app.R;
import com.ixravel.order.viewholders.StoreViewHolder;

public final class StoreAdapter extends RecyclerView.Adapter {
   public final OrderView presenter;
   public boolean isSelectable;
   public int selectedPosition;

   public StoreAdapter(OrderView presenter, boolean isSelectable) {
      this.presenter = presenter;
      this.isSelectable = isSelectable;
      this.selectedPosition = -1;
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      StoreViewHolder storeViewHolder = new StoreViewHolder(this.presenter, this.isSelectable, com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_store, parent, false));
      return storeViewHolder;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder helper, int position) {
      StoreViewHolder holder = (StoreViewHolder)helper;
      this.presenter.bindStoreViewHolder(this.isSelectable, position, holder, position == this.selectedPosition);
   }

   public int getItemCount() {
      // Adds three rows to a positive presenter count, so 2 order types give 5 rows, while 0 gives
      // an empty list. Every position, the extra three included, is still handed to
      // bindStoreViewHolder.
      return this.presenter.getOrderTypeCount(this.isSelectable) > 0 ? this.presenter.getOrderTypeCount(this.isSelectable) + 3 : 0;
   }

   /**
    * Stores the new selected row and redraws all rows, since both the old and the new highlight
    * must change. A value of -1 selects none, as in the constructor.
    */
   public final void setSelectedPosition(int list) {
      this.selectedPosition = list;
      this.notifyDataSetChanged();
   }
}
