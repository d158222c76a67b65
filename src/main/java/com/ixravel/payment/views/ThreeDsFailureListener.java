/*
 * Handles a failed 3-D Secure step for PaymentActivity: it logs the reason to the transaction log
 * and the order log under the presenter's log tag and the stored orderId, then falls back to the
 * activity's showProgress, which offers cash or shows the card failure.
 */
package com.ixravel.payment.views;

import app.core.LogLevel;
import app.core.Logger;
import app.core.TransactionLogger;

public final class ThreeDsFailureListener implements ThreeDsErrorDialog.FailureListener {
    public final PaymentActivity activity;
    public final String orderId;

    public ThreeDsFailureListener(final PaymentActivity activity, final String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final void onFailure(final String reason) {
        TransactionLogger.logFailure("Zaytun - Order ID: " + orderId + " -> " + activity.presenter.getLogTag() + " Card Payment Failed (Reason: on3DSFailure " + reason + ")");
        Logger.logOrderEvent(LogLevel.ERROR, orderId, activity.presenter.getLogTag(), "Card Payment Failed (Reason: on3DSFailure " + reason + ")");
        activity.showProgress();
    }
}
