/*
 * Two order summary buttons share this listener, chosen by kind: 0 toggles the points input
 * between VISIBLE and GONE, and any other value switches the Mukafaa option on.
 */
package paymentui;

import android.view.View;

import com.ixravel.payment.views.PaymentActivity;

/**
 * Clicks of the order summary, chosen by kind: 0 opens or closes the loyalty points input, 1
 * chooses paying with the bank loyalty programme (its number fields and code request show).
 */
public final class OptionClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int kind;

    public OptionClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
            activity.pointsLayout.setVisibility(activity.pointsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            // This is the place that sets mukafaaInitialized to true; the card payment listeners
            // set it back to false.
            activity.mukafaaInitialized = true;
            activity.updateMukafaaState(true, true);
        }
    }
}
