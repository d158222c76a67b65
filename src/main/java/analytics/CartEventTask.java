/*
 * Runnable that logs a custom Firebase event for a menu item placed in the cart. The item, price
 * and context are captured at construction and read only when run executes on whatever thread
 * posts it.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import tracking.CartEventTracker;

/**
 * Sends, on the tracker's thread, the value of an item put in the cart: its id and price.
 */
public final class CartEventTask implements Runnable {
    public final CartEventTracker tracker;
    public final Context context;
    public final MenuItem menuItem;
    public final double price;

    public CartEventTask(CartEventTracker tracker, Context context, MenuItem menuItem, double price) {
        this.tracker = tracker;
        this.context = context;
        this.menuItem = menuItem;
        this.price = price;
    }

    @Override
    public void run() {
        // The bundle carries only the item id and the price; no name, category or quantity is sent
        // with this event.
        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, menuItem.getId());
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, price);
        // Uses its own event name and the VALUE parameter, so it is counted apart from the
        // standard add_to_cart event that CartAnalytics sends.
        FirebaseAnalytics.getInstance(context).logEvent("item_added_to_cart", parameters);
    }
}
