/*
 * Logs one analytics event per run with the item's id and name; the event name is fixed at
 * construction.
 */
package events;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import tracking.CartEventTracker;

/**
 * Sends, on the tracker's thread, an event of an item with its id and name: by default that the
 * customer could not have it ("item_unavailable"), or that the customer opened it ("item_view").
 */
public final class ItemEventRunnable implements Runnable {
    public final CartEventTracker tracker;
    public final MenuItem menuItem;
    public final Context context;
    public final String event;

    public ItemEventRunnable(CartEventTracker tracker, MenuItem menuItem, Context context) {
        // Delegates to the four-argument constructor with the default event name.
        this(tracker, menuItem, context, "item_unavailable");
    }

    public ItemEventRunnable(CartEventTracker tracker, MenuItem menuItem, Context context, String event) {
        this.tracker = tracker;
        this.menuItem = menuItem;
        this.context = context;
        this.event = event;
    }

    @Override
    public final void run() {
        // A new Bundle is built on each run, so running the same instance twice logs two identical
        // events.
        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, menuItem.getId());
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, menuItem.getAttributes().getName());
        // The context must be non-null for FirebaseAnalytics.getInstance, and menuItem's
        // attributes must be non-null for the name to be read.
        FirebaseAnalytics.getInstance(context).logEvent(event, parameters);
    }
}
