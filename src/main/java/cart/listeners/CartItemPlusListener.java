/*
 * Click handler that passes the row's current adapter position and true to its holder's listener
 * changeItemQuantity. The position is read at click time, so it follows the row after the list
 * changes.
 */
package cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartMenuItemViewHolder;

public final class CartItemPlusListener implements View.OnClickListener {

    public final CartMenuItemViewHolder holder;

    public CartItemPlusListener(CartMenuItemViewHolder cartMenuItemViewHolder) {
        this.holder = cartMenuItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CartMenuItemViewHolder viewHolder = this.holder;
        viewHolder.listener.changeItemQuantity(viewHolder.getAdapterPosition(), true);
    }
}
