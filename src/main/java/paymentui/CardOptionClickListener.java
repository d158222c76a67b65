/*
 * One listener class serves two buttons, chosen by kind: 0 forwards to changeSchedule, and any
 * other value selects card payment. Selecting card stores PaymentType.CARD in AppCache and
 * outlines the card option in the main colour. It then clears the outlines of the cash and
 * card-on-delivery options, but only when the activity has them.
 */
package paymentui;

import android.graphics.Color;
import android.view.View;

import app.core.AppCache;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.PaymentType;

/**
 * Clicks of the order summary, chosen by kind: 0 changes the schedule (the scheduled card), 1
 * chooses paying by card.
 */
public final class CardOptionClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int kind;

    public CardOptionClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.changeSchedule();
            return;
        }
        AppCache.getInstance().setOrderPayment(PaymentType.CARD);
        activity.cardPayment.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        if (activity.hasCash) {
            // A stroke colour of 0 is fully transparent, which hides the outline.
            activity.cashPayment.setStrokeColor(0);
        }
        if (activity.hasCodPayment) {
            activity.orderTypeCardPayment.setStrokeColor(0);
        }
        // When tips are off, the Mukafaa state is turned off and its initialized flag cleared, so
        // it has to be set up again if chosen later.
        if (!activity.presenter.isTipEnabled()) {
            activity.updateMukafaaState(false, false);
            activity.mukafaaInitialized = false;
        }
    }
}
