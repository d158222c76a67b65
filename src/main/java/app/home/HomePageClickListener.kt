/*
 * Routes home-page taps to one of four behaviours, chosen by the integer given at construction.
 * Code 0 opens the menu after an optional analytics event, and 1 opens popular-now with the
 * presenter's popular items. Code 2 reveals the inline search field, and any other value opens
 * favorites. Each navigating branch first checks that the current destination declares the action
 * and that its target exists in the enclosing graph. The fragment's nav controller, presenter and
 * binding are read when the click happens, not when the listener is built.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.lahza.app.R
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import app.config.FeatureFlags
import app.analytics.AnalyticsHolder

class HomePageClickListener(
    val fragment: NewMenuHomePageFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Values other than 0, 1 and 2 fall to the favorites branch, so an unexpected code opens
        // favorites rather than doing nothing.
        when (action) {
            0 -> {
                // The flag and tracker checks decide only whether the event is sent; navigation
                // below runs either way.
                if (FeatureFlags.isAnalyticsEnabled()) {
                    val tracker = AnalyticsHolder.tracker
                    // The event is sent only when a tracker exists and has not opted out.
                    if (tracker != null && !tracker.hasOptedOut()) {
                        tracker.track("view_menu", null)
                    }
                }
                val navController = fragment.findNavController()
                val currentDestination = navController.currentDestination
                if (currentDestination != null) {
                    // A null action means the current destination cannot take this route, and the
                    // tap is silently ignored.
                    val navAction = currentDestination.getAction(R.id.action_home_to_menu)
                    if (navAction != null) {
                        val destinationId = navAction.destinationId
                        // Navigate only when the action's destination is reachable from the current graph
                        val graph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                        // The zero check and the findNode lookup keep navigate from being called
                        // with a target the graph cannot resolve, which would make navigate throw.
                        if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                            navController.navigate(R.id.action_home_to_menu, Bundle().apply {
                                putString("menu_category_id", "")
                            }, null)
                        }
                    }
                }
            }

            1 -> {
                // The popular items are serialised before navigating, because a Bundle cannot carry
                // the list directly.
                val menuItems = Gson().toJson(fragment.menuPresenter.getPopularItems())
                val navController = fragment.findNavController()
                val currentDestination = navController.currentDestination
                if (currentDestination != null) {
                    val navAction = currentDestination.getAction(R.id.action_home_to_popular_now)
                    if (navAction != null) {
                        val destinationId = navAction.destinationId
                        val graph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                        if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                            navController.navigate(R.id.action_home_to_popular_now, Bundle().apply {
                                putString("menu_items", menuItems)
                            }, null)
                        }
                    }
                }
            }

            2 -> {
                with(fragment.binding) {
                    // A tap while search is already visible does nothing, so text typed so far is
                    // kept.
                    if (searchLayout.visibility != View.VISIBLE) {
                        searchEditText.setText("")
                        searchLayout.visibility = View.VISIBLE
                        searchEditText.visibility = View.VISIBLE
                        // The width passed is from the last measure pass of the search bar's
                        // parent, and is 0 if that view has not been measured yet.
                        fragment.animateCartCount((searchBar.parent as View).measuredWidth, true)
                        fragment.fadeBanner(true)
                    }
                }
            }

            else -> {
                val navController = fragment.findNavController()
                // Favorites are opened with an empty Bundle.
                val args = Bundle()
                val currentDestination = navController.currentDestination
                if (currentDestination != null) {
                    val navAction = currentDestination.getAction(R.id.action_home_to_favorites)
                    if (navAction != null) {
                        val destinationId = navAction.destinationId
                        val graph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                        if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                            navController.navigate(R.id.action_home_to_favorites, args, null)
                        }
                    }
                }
            }
        }
    }
}
