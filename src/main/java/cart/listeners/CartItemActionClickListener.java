package cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Click on a cart row's quantity control; passes false to changeItemQuantity, the decrease direction
 * for this row.
 */
public final class CartItemActionClickListener implements View.OnClickListener {
    public final CartMenuItemViewHolder holder;

    public CartItemActionClickListener(CartMenuItemViewHolder cartMenuItemViewHolder) {
        this.holder = cartMenuItemViewHolder;
    }

    public final void onClick(View view) {
        CartMenuItemViewHolder cartMenuItemViewHolder = this.holder;
        // Uses the holder's current adapter position, which can be NO_POSITION if the row is being
        // removed.
        cartMenuItemViewHolder.listener.changeItemQuantity(cartMenuItemViewHolder.getAdapterPosition(), false);
    }
}
