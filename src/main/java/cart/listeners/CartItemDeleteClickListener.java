package cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Opens the row's item for editing, at the holder's position at click time, not at bind time.
 */
public final class CartItemDeleteClickListener implements View.OnClickListener {
    public final CartMenuItemViewHolder holder;

    public CartItemDeleteClickListener(CartMenuItemViewHolder cartMenuItemViewHolder) {
        this.holder = cartMenuItemViewHolder;
    }

    public final void onClick(View view) {
        CartMenuItemViewHolder cartMenuItemViewHolder = this.holder;
        cartMenuItemViewHolder.listener.editCartItem(cartMenuItemViewHolder.getAdapterPosition());
    }
}
