/*
 * RecyclerView adapter for coupon cards that holds no data of its own. The presenter gives the
 * count through getCampaignCount and binds each MenuCouponViewHolder by position. The adapter only
 * inflates item_digital_coupon_home rows.
 */
package app.menu2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;

import com.lahza.app.R;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;

public final class CouponAdapter extends RecyclerView.Adapter {
    public final MenuPresenter presenter;
    public Context context;

    public CouponAdapter(Context context, MenuPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuCouponViewHolder(presenter,
                com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_digital_coupon_home, parent, false));
    }

    @Override
    public final int getItemCount() {
        return presenter.getCampaignCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a MenuCouponViewHolder.
        presenter.bindCoupon(position, (MenuCouponViewHolder) holder);
    }
}
