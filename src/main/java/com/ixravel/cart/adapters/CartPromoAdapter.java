/*
 * Lists campaigns as rows, each with a name, a description and a radio button. A row's button is
 * checked only when its position equals selectedPosition. The adapter never changes that field
 * itself, so whoever sets it also has to redraw the rows. Each row's tap listener is an
 * AdapterClickListener built with this adapter, the row's campaign and its position.
 */
package com.ixravel.cart.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AdapterClickListener;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.lahza.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions offered in the cart's promo dialog; a tap goes to the dialog (presenter) with the
 * campaign and its position, and the dialog keeps selectedPosition (-1 for none).
 */
public final class CartPromoAdapter extends RecyclerView.Adapter<CartPromoAdapter.PromoViewHolder> {

    /** The dialog that lists the promotions. */
    public interface PromoSelectionListener {
        void onPromoSelected(Campaign promo, int position);
    }

    public final Context context;
    public final List<Campaign> campaigns;
    public final PromoSelectionListener presenter;
    /**
     * The value -1 matches no row, so every button starts unchecked.
     */
    public int selectedPosition = -1;

    public CartPromoAdapter(Context context, List<Campaign> campaigns, PromoSelectionListener presenter) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never meet null. A list
        // that is given is kept by reference, so later changes to it show after a notify call.
        this.campaigns = campaigns != null ? campaigns : new ArrayList<>();
        this.presenter = presenter;
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_promo, parent, false));
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position) {
        Campaign campaign = campaigns.get(position);
        holder.name.setText(campaign.getAttributes().getName());
        holder.description.setText(campaign.getAttributes().getDescription());
        holder.selected.setChecked(position == selectedPosition);
        // The listener is rebuilt on every bind so the campaign and position it carries match the
        // row's current content.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, campaign, position, 0));
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    public static final class PromoViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView description;
        public final RadioButton selected;

        public PromoViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.promo_name);
            description = itemView.findViewById(R.id.promo_description);
            selected = itemView.findViewById(R.id.promo_selected);
        }
    }
}
