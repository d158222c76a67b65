/*
 * A Kotlin object that nests Adder. Its add is @JvmStatic, so Java can call CartHelper.Adder.add
 * without going through INSTANCE.
 */
package cart

import android.content.Context
import app.core.AppCache
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Cart steps the screens share.
 */
object CartHelper {
    /**
     * Puts an item into the cart at the given unit price and quantity.
     */
    object Adder {
        @JvmStatic
        fun add(context: Context?, menuItem: MenuItem, category: MenuCategory?, price: Double, quantity: Int) {
            // Price and quantity are written onto the given item itself before addToCart, so the
            // caller's object carries the new values afterwards.
            menuItem.setPrice(price)
            menuItem.attributes.quantity = quantity
            AppCache.getInstance().addToCart(menuItem)
        }
    }
}
