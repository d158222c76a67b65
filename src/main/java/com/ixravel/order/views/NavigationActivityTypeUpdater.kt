/*
 * Passes the cached cart item count to the navigation activity's setTabIndex, so a cart of two
 * items calls setTabIndex(2).
 */
package com.ixravel.order.views

import com.ixravel.main.NavigationActivity
import app.core.AppCache

internal class NavigationActivityTypeUpdater :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val activity = it as NavigationActivity
        activity.setTabIndex(AppCache.getInstance().cartItemCount)
    }
}
