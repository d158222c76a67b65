/*
 * Handles the result of the card-token payment request for PaymentActivity. Success logs the
 * payment, using the presenter's promo code as the order id, and resets the promo. Failure logs
 * the error both generally and as an order event, closes open dialogs and shows progress.
 */
package paymentui;

import app.api.callback.ApiCallback;
import app.core.LogLevel;
import app.core.Logger;
import app.core.TransactionLogger;
import app.errors.AppUtils;

import com.ixravel.payment.views.PaymentActivity;

/**
 * The answer to paying the order with a card token: paid, the order is complete (the cart is
 * cleared and the placed-order dialog follows); refused, paying another way is offered.
 */
public final class CardTokenCallback implements ApiCallback {
    public final PaymentActivity activity;

    public CardTokenCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The value logged as the order id is whatever getPromoCode returns before resetPromo is
        // called.
        TransactionLogger.logSuccess("Order ID: " + activity.presenter.getPromoCode() + " -> Card Payment Success");
        activity.presenter.resetPromo();
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
        Logger.logOrderEvent(LogLevel.ERROR, activity.presenter.getPromoCode(), activity.presenter.getLogTag(), "Card Payment Failed (Reason: card token refused)");
        activity.dismissDialogs();
        activity.showProgress();
    }
}
