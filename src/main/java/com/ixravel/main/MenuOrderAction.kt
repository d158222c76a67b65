/*
 * Casts its argument to the menu fragment, then passes its navigation controller and a
 * menu-to-order action for orderId to the selection updater.
 */
package com.ixravel.main

import app.core.MarkerSelectionUpdater
import app.home.MenuToOrderAction
import com.ixravel.newmenu.views.NewMenuFragment
import androidx.navigation.fragment.NavHostFragment

class MenuOrderAction(private val orderId: String) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        MarkerSelectionUpdater.INSTANCE.updateSelection(NavHostFragment.findNavController(it as NewMenuFragment), MenuToOrderAction(orderId))
    }
}
