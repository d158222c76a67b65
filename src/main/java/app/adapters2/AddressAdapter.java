/*
 * Shows addresses in a RecyclerView and leaves the data to the OrderView presenter. The presenter
 * supplies the row count and fills each AddressViewHolder. The adapter only inflates item_address
 * and keeps one selected position. The same showDefault and showActions pair goes into both the
 * count and each bind call.
 */
package app.adapters2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.order.menu.OrderView;

import com.lahza.app.R;
import com.ixravel.order.viewholders.AddressViewHolder;

public final class AddressAdapter extends RecyclerView.Adapter {
   public Context context;
   public final OrderView presenter;
   public boolean showDefault;
   public boolean showActions;
   /**
    * Position of the highlighted row, or -1 for none; a row is bound as selected only when its
    * position equals this.
    */
   public int selectedPosition;

   public AddressAdapter(Context context, OrderView presenter, boolean showDefault, boolean showActions) {
      this.context = context;
      this.presenter = presenter;
      this.showDefault = showDefault;
      this.showActions = showActions;
      this.selectedPosition = -1;
   }

   /**
    * Resets to no selection whatever value is passed, then redraws every row so the old highlight
    * is cleared.
    */
   public void clearSelection(int lastPosition) {
      this.selectedPosition = -1;
      this.notifyDataSetChanged();
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      AddressViewHolder addressViewHolder = new AddressViewHolder(this.presenter, com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_address, parent, false));
      return addressViewHolder;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder helper, int position) {
      AddressViewHolder holder = (AddressViewHolder)helper;
      this.presenter.bindAddressViewHolder(position, holder, this.showDefault, this.showActions, this.selectedPosition == position);
   }

   public int getItemCount() {
      return this.presenter.getDeliveryCount(this.showDefault, this.showActions);
   }
}
