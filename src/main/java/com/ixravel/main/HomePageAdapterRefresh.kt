/*
 * Redraws the home page's favorites, best sellers and recent orders lists, skipping any adapter
 * that is null and printing any exception instead of rethrowing it.
 */
package com.ixravel.main

import com.ixravel.newmenu.views.NewMenuHomePageFragment

class HomePageAdapterRefresh : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The cast is outside the try, so an argument of another type still throws.
        val fragment = it as NewMenuHomePageFragment
        try {
            fragment.favoritesAdapter?.notifyDataSetChanged()
            fragment.bestSellersAdapter?.notifyDataSetChanged()
            fragment.recentOrdersAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
