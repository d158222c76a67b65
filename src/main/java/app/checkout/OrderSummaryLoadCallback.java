/*
 * Whether the load succeeds or fails, copies the cached order type into the presenter, then calls
 * the view's showCartLoaded with the presenter's orderId.
 */
package app.checkout;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;

import app.core.AppCache;

public final class OrderSummaryLoadCallback implements ApiCallback {
  public final CheckoutPresenter presenter;
  @Override
  public void onSuccess(Object object) {
    presenter.orderType = AppCache.getInstance().getOrderType();
    presenter.view.showCartLoaded(presenter.orderId);
  }
  @Override
  public void onError(Object error) {
    // An error only adds logging first; the steps after it match onSuccess, so a failed load still
    // refreshes the order type and shows the cart.
    AppUtils.logError(error);
    presenter.orderType = AppCache.getInstance().getOrderType();
    presenter.view.showCartLoaded(presenter.orderId);
  }

  public OrderSummaryLoadCallback(CheckoutPresenter presenter) {
    super();
    this.presenter = presenter;
  }
}
