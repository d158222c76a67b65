/*
 * Casts its argument to CartFragment, then passes that fragment's navigation controller and a
 * cart-to-order action for orderId to the selection updater.
 */
package com.ixravel.main

import app.core.MarkerSelectionUpdater
import cart.listeners.ActionCartToOrder
import com.ixravel.cart.views.CartFragment
import androidx.navigation.fragment.NavHostFragment

class CartOrderAction(private val orderId: String) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        MarkerSelectionUpdater.INSTANCE.updateSelection(NavHostFragment.findNavController(it as CartFragment), ActionCartToOrder(orderId))
    }
}
