/*
 * Casts its argument to MainActivity and sets its tab index to the cached cart item count. Any
 * other type throws ClassCastException.
 */
package com.ixravel.menu.views

import com.ixravel.main.MainActivity
import app.core.AppCache
import kotlin.jvm.internal.Lambda

class MainActivityCallback : Lambda<Unit>(1), Function1<Any, Unit> {
        override fun invoke(it: Any) {
            (it as MainActivity).setTabIndex(AppCache.getInstance().cartItemCount)
        }
    }
