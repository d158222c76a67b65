/*
 * RecyclerView adapter for cart menu items that keeps no data of its own: the row count and the
 * binding both go to CartPresenter, and each holder is built with the context and the presenter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.campaign.CartPresenter;

import com.lahza.app.R;
import com.ixravel.cart.views.CartMenuItemViewHolder;

public final class CartMenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public Context context;
    public final CartPresenter presenter;

    public CartMenuItemAdapter(Context context, CartPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated with attachToRoot false, since the RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_cart_menu_item_new, parent, false);
        return new CartMenuItemViewHolder(context, presenter, view);
    }

    @Override
    public int getItemCount() {
        // The count is whatever the presenter reports at call time; the adapter holds no list.
        return presenter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only creates CartMenuItemViewHolder.
        CartMenuItemViewHolder viewHolder = (CartMenuItemViewHolder)holder;
        presenter.bindItem(position, viewHolder);
    }
}
