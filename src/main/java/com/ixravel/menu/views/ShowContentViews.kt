/*
 * Only sets the results shimmer visible; nothing here hides it again.
 */
package com.ixravel.menu.views

import android.view.View

/**
 * Shows the loading placeholder of the item screen until the item is filled in.
 */
class ShowContentViews(private val fragment: MenuItemFragment) : Runnable {
    override fun run() {
        fragment.binding.resultsShimmer.visibility = View.VISIBLE
    }
}
