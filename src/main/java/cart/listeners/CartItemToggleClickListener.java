package cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Passes false to setItemSelected for the row at the holder's current adapter position.
 */
public final class CartItemToggleClickListener implements View.OnClickListener {
    public final CartMenuItemViewHolder holder;

    public CartItemToggleClickListener(CartMenuItemViewHolder cartMenuItemViewHolder) {
        this.holder = cartMenuItemViewHolder;
    }

    public final void onClick(View view) {
        CartMenuItemViewHolder cartMenuItemViewHolder = this.holder;
        cartMenuItemViewHolder.listener.setItemSelected(false, cartMenuItemViewHolder.getAdapterPosition());
    }
}
