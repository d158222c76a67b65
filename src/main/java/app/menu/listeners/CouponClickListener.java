/*
 * Forwards a tap on a coupon row to the presenter's openCampaign, using the row's position.
 */
package app.menu.listeners;

import android.view.View;

import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;

public final class CouponClickListener implements android.view.View.OnClickListener {

    public final MenuCouponViewHolder holder;

    public CouponClickListener(MenuCouponViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so a moved row reports where it is now. It can be
        // RecyclerView.NO_POSITION (-1).
        holder.presenter.openCampaign(holder.getAdapterPosition());
    }
}
