/*
 * Click listener that expands the cart fragment's payment panel whatever view was clicked;
 * NavigationCartSetupLambda attaches it to the toolbar's advance-order button.
 */
package cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartFragment;

public final class CartBubbleClickListener implements View.OnClickListener {
    public final CartFragment fragment;

    public CartBubbleClickListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.expandPaymentPanel();
    }
}
