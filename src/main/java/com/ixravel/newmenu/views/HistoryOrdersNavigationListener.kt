/*
 * Reacts to the auth_result fragment result on the home page by unregistering itself and then
 * opening the orders screen. It navigates only when a customer is stored and the bundle holds
 * history set to true.
 */
package com.ixravel.newmenu.views

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import app.core.PreferencesStore
import com.lahza.app.R
import kotlin.jvm.internal.Lambda

class HistoryOrdersNavigationListener(
    private val fragment: NewMenuHomePageFragment
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        // Cleared before any check, so a later result is ignored even when this one navigates
        // nowhere.
        fragment.clearFragmentResultListener("auth_result")
        if(PreferencesStore.instance.hasCustomer()){
        if (result.containsKey("history") && result.getBoolean("history")) {
            ((fragment).findNavController()).apply {
                val args = Bundle()
                currentDestination?.let {
                    it.getAction(R.id.action_home_to_orders)?.let { action ->
                        val destinationId = action.destinationId ?: 0
                        // A graph destination is searched directly, and any other destination is
                        // searched through its parent graph.
                        val graph = when (it) {
                            is NavGraph -> it
                            else -> it.parent
                        }
                        // Both checks must pass, so an action with no usable target ends the call
                        // without navigating.
                        if (destinationId != 0 && graph?.findNode(destinationId) != null
                        ) {
                            navigate(
                                R.id.action_home_to_orders,
                                args,
                                null
                            )
                        }
                    }
                }
            }

            }
        }
    }
}
