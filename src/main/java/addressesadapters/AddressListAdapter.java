/*
 * RecyclerView adapter showing one label group of saved addresses, with the presenter holding the
 * lists. The home and work flags choose the group, and neither flag means other. Binding reads the
 * address at the position, shows its label and first line, and outlines the selected row. A tap
 * only reports the position to the view method for the group. The outline moves only when
 * setSelectedPosition is called.
 */
package addressesadapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Address;
import com.lahza.app.R;

import addressesmvp.AddressesPresenter;
import addressesmvp.AddressesView;
import app.core.DimensionUtils;

/**
 * One group of the customer's saved addresses (home, work or other); a tapped address becomes
 * the selected one (outlined).
 */
public final class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressHolder> {

    public final AddressesView view;
    public final AddressesPresenter presenter;
    /**
     * If both flags are true, home wins in the lookup, the count and the tap.
     */
    public final boolean home;
    public final boolean work;
    /**
     * -1 means no row is outlined.
     */
    public int selectedPosition = -1;

    public AddressListAdapter(AddressesView view, AddressesPresenter presenter, boolean home, boolean work) {
        this.view = view;
        this.presenter = presenter;
        this.home = home;
        this.work = work;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so the old selection loses its outline and the new one gains it.
        notifyDataSetChanged();
    }

    private Address address(int position) {
        return home ? presenter.getHomeAddress(position) : work ? presenter.getWorkAddress(position) : presenter.getOtherAddress(position);
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_address_place, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        Address address = address(position);
        holder.name.setText(address.getAttributes().getLabel());
        holder.details.setText(address.getAttributes().getLine1());
        // setStrokeWidth takes pixels: the selected card gets 2dp converted to pixels, and every
        // other card gets 1 pixel.
        holder.card.setStrokeWidth(position == selectedPosition ? DimensionUtils.dpToPx(holder.itemView.getContext(), 2) : 1);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than from the bound position, because rows can move after
            // binding. It is -1 (NO_POSITION) while the list is being changed.
            int selected = holder.getAdapterPosition();
            if (home) {
                view.selectHomeAddress(selected);
            } else if (work) {
                view.selectWorkAddress(selected);
            } else {
                view.selectOtherAddress(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getAddressCount(home, work);
    }

    public static final class AddressHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView card;
        public final TextView name;
        public final TextView details;

        public AddressHolder(View itemView) {
            super(itemView);
            // The inflated root must be a MaterialCardView, or this cast throws.
            card = (MaterialCardView) itemView;
            name = itemView.findViewById(R.id.name);
            details = itemView.findViewById(R.id.details);
        }
    }
}
