/*
 * Lists the customer's addresses and marks the one whose id equals selectedId. Tapping a row
 * stores its id in selectedId and writes the id and display text straight into the listener, which
 * must be a PreMadeStep1Activity. It then rebinds every row so that only the new choice is marked.
 * addressText builds that display text from the label and first line.
 */
package com.ixravel.subscription.premade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import java.util.List;

import app.core.AppCache;

/**
 * The customer's addresses in the bottom panel; choosing one tells the screen its id and text,
 * and selectedId is empty while none is chosen.
 */
public final class DeliveryAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<Address> addresses;
    public final DeliveryAddressListener listener;
    /**
     * An empty string means nothing is chosen; an address with a null id never matches.
     */
    public String selectedId = "";

    public DeliveryAddressAdapter(Context context, List<Address> addresses, DeliveryAddressListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    /**
     * Declares no methods; the click handler casts the listener to PreMadeStep1Activity instead of
     * calling through it.
     */
    public interface DeliveryAddressListener {
    }

    public static class ViewHolderData extends RecyclerView.ViewHolder {
        public final AppCompatTextView addressName;
        public final AppCompatTextView addressLine;
        public final ImageView check;

        public ViewHolderData(View v) {
            super(v);
            addressName = v.findViewById(R.id.address_name);
            addressLine = v.findViewById(R.id.address_line);
            check = v.findViewById(R.id.address_check);
        }
    }

    /**
     * The address as the meal row shows it: its label and first line, e.g. "Home, Olaya Street".
     */
    public static String addressText(Address address) {
        String label = address.getAttributes().getLabel();
        String line = address.getAttributes().getLine1();
        // With no label, the line is returned alone, even when it is null or empty. A label alone
        // is returned as it is, and both are joined with a comma. For example, label "Work" with
        // an empty line gives "Work".
        if (label == null || label.isEmpty()) {
            return line;
        }
        return line == null || line.isEmpty() ? label : label + ", " + line;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_delivery_address, parent, false));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderData holder = (ViewHolderData) viewHolder;
        Address address = addresses.get(position);
        // Matching by id keeps the mark on the same address even if list positions change.
        boolean selected = address.getId() != null && address.getId().equals(selectedId);

        holder.addressName.setText(address.getAttributes().getLabel());
        holder.addressLine.setText(address.getAttributes().getLine1());
        // getColorMain must hold a string that Color.parseColor accepts, such as "#RRGGBB", or
        // binding throws.
        holder.addressName.setTextColor(selected ? Color.parseColor(AppCache.getInstance().getColorMain()) : Color.BLACK);
        holder.check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            selectedId = address.getId();
            // The cast throws ClassCastException if the constructor was given a listener of any
            // other type.
            PreMadeStep1Activity activity = (PreMadeStep1Activity) listener;
            activity.addressId = address.getId();
            activity.addressText = addressText(address);
            // All rows are rebound because both the old and the new selection change their look.
            notifyDataSetChanged();
        });
    }
}
