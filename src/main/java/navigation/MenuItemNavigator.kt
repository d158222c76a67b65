/*
 * Starts NavigationActivity on the menu item destination and passes the destination id and the
 * item's ids as intent extras. Callers only supply a context that can start activities.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.lahza.app.R

/**
 * Opens a menu item's screen from a card that is not on a navigation graph of its own.
 */
object MenuItemNavigator {
    /**
     * The item screen finds the item's category itself when none is given; price is the card's
     * price, which the screen reads again from the item.
     */
    fun openMenuItem(context: Context, item: MenuItem, category: MenuCategory?, price: Double) {
        val intent = Intent(context, NavigationActivity::class.java)
        intent.putExtra("navigation", R.id.nav_menu_item)
        // With no category, the extra is an empty string rather than absent, so the receiver
        // always finds the key.
        intent.putExtra("menu_category_id", category?.id ?: "")
        intent.putExtra("menu_item_id", item.id)
        // A position of -1 points at no cart row.
        intent.putExtra("cart_menu_item_position", -1)
        context.startActivity(intent)
    }
}
