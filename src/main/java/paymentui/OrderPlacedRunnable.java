/*
 * Closes the activity's dialogs, then opens the main screen through
 * PaymentActivity.openMainScreen. kind is stored, but run does the same for every value.
 */
package paymentui;

import com.ixravel.payment.views.PaymentActivity;

/**
 * Runs after the order-placed dialog has shown: the main screen opens with the order.
 */
public final class OrderPlacedRunnable implements Runnable {
    public final PaymentActivity activity;
    public final int kind;

    public OrderPlacedRunnable(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.dismissDialogs();
        PaymentActivity.openMainScreen(activity);
    }
}
