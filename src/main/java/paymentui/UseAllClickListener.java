/*
 * Fills the points input with the largest point count that can be used. It converts subtotal to
 * points at the loyalty's conversion rate, rounds down and caps the result at the current balance.
 * It never writes a negative number.
 */
package paymentui;

import android.view.View;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

/**
 * "Use all" of the loyalty points: the points input gets as many points as the balance holds, at
 * most what the order's amount is worth in points (the points input then applies them).
 */
public final class UseAllClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final Loyalty loyalty;
    public final double subtotal;
    public final double discountedTotal;
    public final double deliveryCharge;
    public final double subTotal;

    public UseAllClickListener(PaymentActivity activity, Loyalty loyalty, double subtotal, double discountedTotal, double deliveryCharge, double subTotal) {
        this.activity = activity;
        this.loyalty = loyalty;
        this.subtotal = subtotal;
        this.discountedTotal = discountedTotal;
        this.deliveryCharge = deliveryCharge;
        this.subTotal = subTotal;
    }

    @Override
    public void onClick(View view) {
        // Without loyalty data, the click does nothing.
        if (loyalty == null || loyalty.getAttributes() == null) {
            return;
        }
        // The conversion rate arrives as a string; a non-numeric value makes parseDouble throw
        // here.
        double conversion = Double.parseDouble(loyalty.getAttributes().getPointConversion());
        // Example: a subtotal of 45.5 at rate 10 gives 455 points; at rate 0.5 it gives
        // floor(22.75) = 22.
        int orderPoints = (int) Math.floor(subtotal * conversion);
        // With a balance of 300 and 455 order points, the input gets 300.
        int points = (int) Math.min(loyalty.getAttributes().getCurrentBalance(), orderPoints);
        // A negative result is written as 0.
        activity.etPointsInput.setText(String.valueOf(Math.max(points, 0)));
    }
}
