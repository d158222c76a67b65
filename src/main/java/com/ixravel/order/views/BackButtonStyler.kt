/*
 * Casts its argument to the navigation activity and hides the back button in its main toolbar.
 */
package com.ixravel.order.views

import app.ui.hide
import com.ixravel.main.NavigationActivity

internal class BackButtonStyler :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val activity = it as NavigationActivity
        hide(activity.binding.mainToolbar.back)
    }
}
