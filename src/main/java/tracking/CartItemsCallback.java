/*
 * Runnable that reports a cart to the app's AnalyticsTracker: the amount as value and the list's
 * length as items. The event is purchase for kind 0 and begin_checkout for any other kind. Nothing
 * is sent when AnalyticsHolder has no tracker or the user has opted out.
 */
package tracking;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsHolder;
import app.analytics.tracking.AnalyticsTracker;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

/**
 * Runs on the cart tracker's thread: the cart's items and amount go to the app's own tracker as a
 * purchase (kind 0) or the start of checkout (kind 1).
 */
public final class CartItemsCallback implements Runnable {
    public final CartEventTracker tracker;
    public final List<MenuItem> items;
    public final Context context;
    public final double amount;
    public final int kind;

    public CartItemsCallback(CartEventTracker tracker, List<MenuItem> items, Context context, double amount, int kind) {
        this.tracker = tracker;
        this.items = items;
        this.context = context;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public void run() {
        AnalyticsTracker analytics = AnalyticsHolder.tracker;
        // The tracker and the opt-out are read when the task runs, not when it is created, so a
        // later opt-out still stops a queued task.
        if (analytics == null || analytics.hasOptedOut()) {
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putDouble("value", amount);
        // The count is the list's size, so an empty cart sends 0 even if amount is not zero.
        parameters.putInt("items", items.size());
        // Kind 0 alone maps to purchase, so kind 1 and, say, kind 5 both report begin_checkout.
        analytics.track(kind == 0 ? "purchase" : "begin_checkout", parameters);
    }
}
