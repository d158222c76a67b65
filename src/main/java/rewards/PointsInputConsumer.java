package rewards;

import app.favorites.ResultRunnable;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import io.reactivex.functions.Consumer;

/**
 * The loyalty points typed on the order summary, once typing paused: ResultRunnable (kind 3)
 * checks them against the balance and the order and applies them, or clears them when empty.
 */
public final class PointsInputConsumer implements Consumer<String> {
    public final PaymentActivity activity;
    public final Loyalty loyalty;
    public final int kind;

    public PointsInputConsumer(PaymentActivity activity, Loyalty loyalty, int kind) {
        this.activity = activity;
        this.loyalty = loyalty;
        this.kind = kind;
    }

    @Override
    public void accept(String input) {
        new ResultRunnable(activity, input, loyalty, 3).run();
    }
}
