/*
 * Casts its argument to NavigationActivity and sets its tab index to the cached cart item count.
 * Any other type throws ClassCastException.
 */
package com.ixravel.menu.views

import com.ixravel.main.NavigationActivity
import app.core.AppCache
import kotlin.jvm.internal.Lambda

class NavigationActivityCallback : Lambda<Unit>(1), Function1<Any, Unit> {
        override fun invoke(it: Any) {
            (it as NavigationActivity).setTabIndex(AppCache.getInstance().cartItemCount)
        }
    }
