/*
 * Reacts to the auth_result fragment result on the home page by unregistering itself and then
 * opening the account screen. It navigates only when a customer is stored and the bundle holds
 * account set to true. For example, {account=true} with a saved customer navigates, while
 * {account=false} or no account key does nothing.
 */
package com.ixravel.newmenu.views

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import app.core.PreferencesStore
import com.lahza.app.R
import kotlin.jvm.internal.Lambda

class AccountNavigationListener(
    private val fragment: NewMenuHomePageFragment
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        // Cleared before any check, so the listener reacts to one result only, even when no
        // navigation follows.
        fragment.clearFragmentResultListener("auth_result")
        if(PreferencesStore.instance.hasCustomer()){
            if (result.containsKey("account") && result.getBoolean("account")) {
                ((fragment).findNavController()).apply {
                    val args = Bundle()
                    currentDestination?.let {
                        // Looked up on the current destination, so nothing happens if the home
                        // screen is no longer the one showing.
                        it.getAction(R.id.action_home_to_account)?.let { action ->
                            val destinationId = action.destinationId ?: 0
                            //we get the graph from maybe node or parent
                            val graph = when (it) {
                                is NavGraph -> it
                                else -> it.parent
                            }
                            if (destinationId != 0 && graph?.findNode(destinationId) != null
                            ) {
                                navigate(
                                    R.id.action_home_to_account,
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
