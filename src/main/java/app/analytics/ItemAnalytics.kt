/*
 * Logs Firebase's view_item for an opened menu item with its id, name, category id and price,
 * whatever the analytics flag says. It then sends a second view_item through the shared tracker,
 * but only when the flag is on and a tracker exists that has not opted out.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.config.FeatureFlags
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * The item-view events of the menu's lists.
 */
object ItemAnalytics {
    /**
     * A menu item was opened from its category at the given price: Firebase's view_item and, when
     * analytics are on and not opted out, the tracker's view_item.
     */
    fun trackItemView(context: Context, menuItem: MenuItem, menuCategory: MenuCategory?, price: Double) {
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, menuItem.id)
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, menuItem.attributes.name)
        // A missing category is sent as an empty string instead of leaving the key out.
        parameters.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, menuCategory?.id ?: "")
        parameters.putDouble(FirebaseAnalytics.Param.PRICE, price)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, parameters)
        if (FeatureFlags.isAnalyticsEnabled()) {
            val tracker = AnalyticsHolder.tracker
            if (tracker != null && !tracker.hasOptedOut()) {
                // AnalyticsTracker.track also logs to Firebase, so this sends view_item again,
                // with no parameters.
                tracker.track("view_item", null)
            }
        }
    }
}
