package cart.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Forwards every edit of a cart row's notes field to the row's listener, tagged with the row's
 * current adapter position so the right cart item is updated.
 */
public final class CartItemTextWatcher implements TextWatcher {
    public final CartMenuItemViewHolder holder;

    @Override
    public final void afterTextChanged(Editable editable) {
        CartMenuItemViewHolder cartMenuItemViewHolder = this.holder;
        // The raw text is passed unparsed, so an empty or non-numeric entry reaches
        // onQuantityChanged as is.
        cartMenuItemViewHolder.listener.setItemNotes(cartMenuItemViewHolder.getAdapterPosition(), editable.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public CartItemTextWatcher(CartMenuItemViewHolder cartMenuItemViewHolder) {
        this.holder = cartMenuItemViewHolder;
    }
}
