/*
 * Delegates to the activity by kind: 0 calls changeSchedule, and every other value calls
 * selectCashPayment. Any kind except 0 therefore means cash, and the selection state itself lives
 * in the activity.
 */
package paymentui;

import android.view.View;

import com.ixravel.payment.views.PaymentActivity;

/**
 * Clicks of the order summary, chosen by kind: 0 opens the scheduling panel, 1 chooses cash.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int kind;

    public ToggleClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.changeSchedule();
        } else {
            activity.selectCashPayment();
        }
    }
}
