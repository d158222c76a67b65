/*
 * Inflates item_digital_coupon rows and gives each view holder the shared presenter and the click
 * listener. Binding fills a row from the campaign at its position in coupons. The list is public
 * and is refilled by the hosting screen, which must call notifyDataSetChanged after each change,
 * because getItemCount and onBindViewHolder read it directly.
 */
package com.ixravel.digitalcoupons.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.coupons.ui.CouponHolderClickListener;
import app.coupons.ui.CouponRedeemClickListener;

import com.bumptech.glide.Glide;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.lahza.app.R;

import coupons.DigitalCouponListener;
import coupons.DigitalCouponPresenter;

import java.util.ArrayList;

/**
 * Rows of the digital coupon list: each coupon's image, its card (opens the coupon) and its avail
 * button (redeems it).
 */
public final class DigitalCouponsAdapter extends RecyclerView.Adapter<DigitalCouponViewHolder> {
    public final ArrayList<Campaign> coupons = new ArrayList<>();
    public final DigitalCouponPresenter presenter;
    public final DigitalCouponListener.OnCouponClickListener listener;

    public DigitalCouponsAdapter(DigitalCouponPresenter presenter, DigitalCouponListener.OnCouponClickListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DigitalCouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_digital_coupon, parent, false);
        return new DigitalCouponViewHolder(presenter, view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull DigitalCouponViewHolder holder, int position) {
        Campaign campaign = coupons.get(position);
        // The campaign id becomes the card's transition name, so each row's card gets a distinct
        // name for a shared-element transition.
        holder.card.setTransitionName(campaign.getId());
        String imageUri = campaign.getAttributes().getImageUri();
        // A URI that is null, empty or contains the text null anywhere is treated as no image.
        // Clearing in that case stops a recycled row from keeping the previous coupon's picture or
        // receiving its late load.
        if (imageUri != null && !imageUri.isEmpty() && !imageUri.contains("null")) {
            Glide.with(holder.itemView.getContext()).load(imageUri).into(holder.image);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.image);
        }
        // New listeners are set on every bind, so a recycled holder acts on the campaign it shows
        // now, not the one it showed before.
        holder.card.setOnClickListener(new CouponHolderClickListener(holder, campaign));
        holder.avail.setOnClickListener(new CouponRedeemClickListener(holder, campaign));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
