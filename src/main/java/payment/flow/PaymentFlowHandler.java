/*
 * Serves as the callback object of the security-code dialog. It holds the payment activity, the
 * chosen saved card and the cardName string, all fixed at construction.
 */
package payment.flow;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import payment.dialogs.EnterCvvDialog;

/**
 * The security-code dialog's hold on the order summary: the activity, the saved card picked and
 * the order it pays (cardName carries the order id that submitCardToken sends).
 */
public final class PaymentFlowHandler implements EnterCvvDialog.CvvCallback {
    public final PaymentActivity activity;
    public final CustomerCard card;
    public final String cardName;

    public PaymentFlowHandler(PaymentActivity activity, CustomerCard card, String cardName) {
        this.activity = activity;
        this.card = card;
        this.cardName = cardName;
    }
}
