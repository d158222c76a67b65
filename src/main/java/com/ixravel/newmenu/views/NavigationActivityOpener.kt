/*
 * Casts the received object to NavigationActivity and passes the cached cart item count to its
 * setTabIndex.
 */
package com.ixravel.newmenu.views

import app.core.AppCache
import com.ixravel.main.NavigationActivity
import kotlin.jvm.internal.Lambda

class NavigationActivityOpener : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        with(it as NavigationActivity) {
            setTabIndex(AppCache.instance.cartItemCount)
        }
    }
}
