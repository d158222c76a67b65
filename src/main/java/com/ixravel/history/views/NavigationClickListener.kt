/*
 * Click listener that makes the given fragment's navigation controller go up one destination.
 */
package com.ixravel.history.views

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class NavigationClickListener(private val fragment : OrdersFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
