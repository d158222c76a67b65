/*
 * Shows the presenter's saved addresses in a RecyclerView. The presenter supplies the row count
 * and binds each row, while the adapter only creates item_account_addresses rows as
 * LocationViewHolders that also receive the presenter and the selectable flag.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import contract.OrderContract;

import com.lahza.app.R;
import com.ixravel.account.LocationViewHolder;

public final class AccountAddressAdapter extends RecyclerView.Adapter {
    public final OrderContract presenter;
    public final boolean selectable;

    public AccountAddressAdapter(OrderContract presenter, boolean selectable) {
        this.presenter = presenter;
        this.selectable = selectable;
    }

    @Override
    public final int getItemCount() {
        // The count is asked of the presenter on every call, so the adapter must be notified
        // whenever the presenter's address list changes.
        return this.presenter.getAddressCount();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(this.presenter, this.selectable,
                com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_account_addresses, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LocationViewHolder holder = (LocationViewHolder) viewHolder;
        // The cast holds because there is a single view type, so every holder comes from
        // onCreateViewHolder above.
        this.presenter.bindAddress(position, holder);
    }
}
