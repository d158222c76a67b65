/*
 * Handles the reply to placing the cart's order. On success it clears the cart in AppCache and
 * reloads it; errors go to the presenter's shared order error handling.
 */
package app.campaign;

import app.api.callback.ApiCallback;
import app.core.AppCache;

import java.util.ArrayList;

/**
 * The answer to placing the cart as an order directly (placeOrder(boolean)): a placed order
 * empties the cart; an error is shown as the totals errors are.
 */
public final class CheckoutCallback implements ApiCallback {
    public final CartPresenterImpl presenter;
    public final boolean isConfirmed;

    public CheckoutCallback(CartPresenterImpl presenter, boolean isConfirmed) {
        this.presenter = presenter;
        this.isConfirmed = isConfirmed;
    }

    @Override
    public void onSuccess(Object response) {
        // The cart is emptied in the cache before loadCart runs, so the reload shows an empty
        // cart. The toast uses the order_placed translation or the given default text.
        AppCache.getInstance().setCartMenuItems(new ArrayList<>());
        AppCache.getInstance().setUpsell2(true);
        presenter.view.hideLoading();
        presenter.view.showToast(AppCache.getInstance().getTranslationOrDefault("order_placed", "Your order has been placed"));
        presenter.loadCart();
    }

    @Override
    public void onError(Object error) {
        presenter.handleOrderError(error);
    }
}
