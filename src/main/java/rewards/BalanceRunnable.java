package rewards;

import android.os.Bundle;

import app.analytics.AnalyticsHolder;
import app.analytics.tracking.AnalyticsTracker;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

/**
 * Runs on the cart tracker's thread when the order summary shows the customer's loyalty balance:
 * the balance offered for the order is reported to the app's tracker.
 */
public final class BalanceRunnable implements Runnable {
    public final PaymentActivity activity;
    public final Loyalty loyalty;
    public final int kind;

    public BalanceRunnable(PaymentActivity activity, Loyalty loyalty, int kind) {
        this.activity = activity;
        this.loyalty = loyalty;
        this.kind = kind;
    }

    @Override
    public void run() {
        AnalyticsTracker tracker = AnalyticsHolder.tracker;
        if (tracker == null || tracker.hasOptedOut() || loyalty.getAttributes() == null) {
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putDouble("points", loyalty.getAttributes().getCurrentBalance());
        parameters.putDouble("value", loyalty.getAttributes().getCurrentBalanceAmount());
        tracker.track("loyalty_balance_offered", parameters);
    }
}
