/*
 * Records an add-to-cart in two places: the shared AnalyticsParams holder and one analytics event.
 */
package common

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * App-wide effects the screens share.
 */
object Global {
    /**
     * An item went into the cart: its parameters become the add-to-cart event's parameters (which
     * the screens log as add_to_cart_event) and the event is logged once here.
     */
    @JvmStatic
    fun showAddedToCartEffect(context: Context?, menuItem: MenuItem, menuCategory: MenuCategory?, price: Double, quantity: Int) {
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, menuItem.id)
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, menuItem.attributes.name)
        // A null category is sent as an empty string, so the key is always present.
        parameters.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, menuCategory?.id ?: "")
        parameters.putDouble(FirebaseAnalytics.Param.PRICE, price)
        // The quantity is widened to long because it is stored with putLong.
        parameters.putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        // This is stored before the null check, so the parameters are kept even when no context is
        // given and nothing is logged.
        AnalyticsParams.addToCartParams = parameters
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent("add_to_cart_event", parameters)
        }
    }
}
