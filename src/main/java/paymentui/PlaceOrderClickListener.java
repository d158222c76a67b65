/*
 * One listener for three order summary buttons, chosen by kind: 0 places the order, 1 clears the
 * Mukafaa redemption, and any other value selects card on delivery or pickup. Placing needs a
 * payment method other than NONE. It shows the loading dialog and then hands the schedule, if any,
 * to the presenter, which carries on the flow. Payment choices go into AppCache and are mirrored
 * in the option outlines.
 */
package paymentui;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.core.AppCache;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Clicks of the order summary, chosen by kind: 0 places the order (a payment method is required;
 * a scheduled order has its time checked first, then the store is checked, the order calculated
 * and created), 1 removes the bank loyalty redemption, 2 chooses card on delivery or pickup.
 */
public final class PlaceOrderClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int kind;

    public PlaceOrderClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Returns before the loading dialog is shown, so nothing is left spinning when no
                // method is chosen.
                if (AppCache.getInstance().getOrderPayment() == PaymentType.NONE) {
                    Toast.makeText(activity, AppCache.getInstance().getTranslation("select_payment_method"), Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.showLoadingDialog();
                // A picker date takes priority over the cart's scheduled day; it is used only when
                // noSchedule is false and a date was picked.
                if (!activity.noSchedule && activity.scheduledDate != null) {
                    Calendar picked = Calendar.getInstance();
                    picked.setTime(activity.scheduledDate);
                    // The range runs from now to the picked time.
                    activity.presenter.setScheduleRange(Calendar.getInstance(), picked, false);
                } else if (activity.isScheduled && activity.scheduledDay != null) {
                    // the time scheduled in the cart: its day and its "h:mm a" time
                    Calendar picked = Calendar.getInstance();
                    // The day and time are joined with a space and parsed in English, e.g. a
                    // yyyy-MM-dd day followed by a time like "7:30 PM".
                    try {
                        picked.setTime(new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH).parse(activity.scheduledDay + " " + activity.scheduledDateText));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    activity.presenter.setScheduleRange(Calendar.getInstance(), picked, false);
                } else {
                    // Unscheduled orders skip setScheduleRange and go straight to showDiscount.
                    activity.presenter.showDiscount(false, null);
                }
                return;
            }
            case 1:
                // The summary is refreshed before the Mukafaa state is turned off.
                activity.presenter.refreshSummary();
                activity.updateMukafaaState(false, false);
                return;
            default: {
                // The order type decides the card variant: DELIVERY gives CARD_ON_DELIVERY, and
                // every other type gives CARD_ON_PICKUP.
                AppCache.getInstance().setOrderPayment(AppCache.getInstance().getOrderType() == OrderType.DELIVERY
                        ? PaymentType.CARD_ON_DELIVERY : PaymentType.CARD_ON_PICKUP);
                activity.orderTypeCardPayment.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
                if (activity.hasCash) {
                    activity.cashPayment.setStrokeColor(0);
                }
                if (activity.hasCard) {
                    activity.cardPayment.setStrokeColor(0);
                }
                // Unlike the card option's reset, this one passes true as the second argument to
                // updateMukafaaState.
                if (!activity.presenter.isTipEnabled()) {
                    activity.updateMukafaaState(false, true);
                    activity.mukafaaInitialized = false;
                }
                return;
            }
        }
    }
}
