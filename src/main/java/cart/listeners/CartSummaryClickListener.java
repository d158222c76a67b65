/*
 * Click listener that expands the cart fragment's payment panel whatever view was clicked;
 * NavCartSetupLambda attaches it to the toolbar's advance-order button.
 */
package cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartFragment;

public final class CartSummaryClickListener implements View.OnClickListener {
    public final CartFragment fragment;

    public CartSummaryClickListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.expandPaymentPanel();
    }
}
