/*
 * Handles the add-to-cart button on the item screen and drives the whole submit path. If the app
 * is in menu-only mode, it shows a translated notice and stops. Otherwise it copies the notes
 * field into the presenter, lets the presenter save or add the item, and logs an add-to-cart
 * analytics event. When a BaseActivity was supplied, it also queues a cart tracking task. The
 * presenter must receive the notes before the item is saved or added.
 */
package com.ixravel.menu.views

import analytics.CartAnalytics
import analytics.CartEventTask
import android.view.View
import com.ixravel.base.BaseActivity
import com.ixravel.firebase.FirebaseService
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import app.core.AppCache
import tracking.CartEventTracker

class AddToCartClickListener(
    private val fragment: MenuItemFragment,
    private val item: MenuItem,
    private val category: MenuCategory?,
    private val baseActivity: BaseActivity?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // In menu-only mode nothing reaches the presenter, analytics or tracking, so the cart
        // stays untouched.
        if (AppCache.getInstance().application.attributes.menuOnly) {
            val errorMsg = AppCache.getInstance().getTranslationOrDefault(
                "menu_only_message",
                "Sorry, ordering is not available at the moment"
            )
            FirebaseService.showNotification(errorMsg, fragment.binding.applyButton.context)
            return
        }

        val coupon: String = fragment.binding.etItemNotes.text.toString() ?: ""
        if (coupon.isEmpty()) {
            fragment.menuPresenter.setNotes("")
        } else {
            fragment.menuPresenter.setNotes(coupon)
        }
        // A regular item replaces the cart line at a non-negative selectedIndex or goes into the cart
        // as a new line (with its notes, once its required choices are made); a reward item is saved
        // as the chosen reward.
        if (!fragment.args.isPromo) {
            if (fragment.selectedIndex >= 0) {
                fragment.menuPresenter.saveItem(
                    false, fragment.selectedIndex
                )
            } else {
                fragment.menuPresenter.validateAndAddToCart()
            }
        } else {
            fragment.menuPresenter.saveItem(
                true,
                fragment.selectedIndex
            )
        }
        // This runs after either branch, whatever the presenter did with the item. parseInt throws
        // NumberFormatException if the quantity text is not a plain integer, and by then the
        // presenter has already been called.
        CartAnalytics.logAddToCart(
            fragment.activity,
            item,
            category,
            fragment.price,
            Integer.parseInt(fragment.binding.quantity.text.toString())
        )
        // Tracking happens only when a BaseActivity was passed in. It runs through the tracker's
        // own executor rather than inside this click call.
        baseActivity?.let {
            val tracker = CartEventTracker.getInstance()
            tracker.getExecutor().execute(
                CartEventTask(
                    tracker,
                    it,
                    item,
                    fragment.price
                )
            )
        }
    }
}
