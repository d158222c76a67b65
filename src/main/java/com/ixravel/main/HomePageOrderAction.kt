/*
 * Casts its argument to the home page fragment and passes its navigation controller and a
 * home-to-order action for orderId to the selection updater; other types throw ClassCastException.
 */
package com.ixravel.main

import app.core.MarkerSelectionUpdater
import app.home.HomeToOrderAction
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import androidx.navigation.fragment.NavHostFragment

class HomePageOrderAction(private val orderId: String) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        MarkerSelectionUpdater.INSTANCE.updateSelection(NavHostFragment.findNavController(it as NewMenuHomePageFragment), HomeToOrderAction(orderId))
    }
}
