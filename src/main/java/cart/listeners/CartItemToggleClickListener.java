package cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Passes false to removeItem, so the view confirms removing the row at the holder's current position.
 */
public final class CartItemToggleClickListener implements View.OnClickListener {
    public final CartMenuItemViewHolder holder;

    public CartItemToggleClickListener(CartMenuItemViewHolder cartMenuItemViewHolder) {
        this.holder = cartMenuItemViewHolder;
    }

    public final void onClick(View view) {
        CartMenuItemViewHolder cartMenuItemViewHolder = this.holder;
        cartMenuItemViewHolder.listener.removeItem(false, cartMenuItemViewHolder.getAdapterPosition());
    }
}
