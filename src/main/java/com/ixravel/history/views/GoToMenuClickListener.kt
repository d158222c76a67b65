package com.ixravel.history.views

import android.view.View
import nav.NavHelper

class GoToMenuClickListener(private val fragment : OrdersFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Goes back one step in the navigation stack instead of opening a menu screen.
        NavHelper.findNavController(fragment).navigateUp()
    }
}
