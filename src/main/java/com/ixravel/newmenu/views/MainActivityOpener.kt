/*
 * Casts the received object to MainActivity and passes the cached cart item count to its
 * setTabIndex.
 */
package com.ixravel.newmenu.views

import app.core.AppCache
import com.ixravel.main.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityOpener : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        with(it as MainActivity) {
            setTabIndex(AppCache.instance.cartItemCount)
        }
    }
}
