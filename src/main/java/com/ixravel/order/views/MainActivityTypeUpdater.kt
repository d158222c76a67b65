/*
 * Passes the cached cart item count to the main activity's setTabIndex; for example, three items
 * call setTabIndex(3).
 */
package com.ixravel.order.views

import com.ixravel.main.MainActivity
import app.core.AppCache

internal class MainActivityTypeUpdater :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val activity = it as MainActivity
        activity.setTabIndex(AppCache.getInstance().cartItemCount)
    }
}
