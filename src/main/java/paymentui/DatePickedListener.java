/*
 * Listens to the order summary's date-time picker and copies each picked Date into
 * activity.scheduledDate, ignoring the displayed text. PlaceOrderClickListener reads scheduledDate
 * when the order is placed.
 */
package paymentui;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.payment.views.PaymentActivity;

import java.util.Date;

/**
 * Keeps the order summary's picked time in step with its date-time picker.
 */
public final class DatePickedListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final PaymentActivity activity;

    public DatePickedListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        activity.scheduledDate = date;
    }
}
