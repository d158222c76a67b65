package events;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import tracking.CartEventTracker;

/**
 * Sends, on the tracker's thread, the view of an item the customer opened: its id and
 * name.
 */
public final class ItemViewRunnable implements Runnable {
    public final CartEventTracker tracker;
    public final MenuItem menuItem;
    public final Context context;

    public ItemViewRunnable(CartEventTracker tracker, MenuItem menuItem, Context context) {
        this.tracker = tracker;
        this.menuItem = menuItem;
        this.context = context;
    }

    @Override
    public final void run() {
        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, menuItem.getId());
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, menuItem.getAttributes().getName());
        FirebaseAnalytics.getInstance(context).logEvent("item_view", parameters);
    }
}
