/*
 * Looks up the coupon card's container, name and description views once per inflated card and
 * keeps the MenuPresenter beside them. Filling the texts and wiring the tap happen outside this
 * class, so any change to the layout's ids has to be matched here.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;

import app.menu.MenuPresenter;

/**
 * Card of a coupon (a campaign) on the home page (item_digital_coupon_home); the presenter binds
 * it, a tap opens the campaign.
 */
public class MenuCouponViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView name;
    public final TextView desc;
    public final MenuPresenter presenter;

    public MenuCouponViewHolder(MenuPresenter presenter, @NonNull View itemView) {
        super(itemView);
        this.presenter = presenter;
        container = itemView.findViewById(R.id.container);
        name = itemView.findViewById(R.id.name);
        desc = itemView.findViewById(R.id.desc);
    }
}
