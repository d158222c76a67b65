/*
 * Clears the menuRefreshPending flag on the object it receives, which must be a MainActivity.
 */
package com.ixravel.newmenu.views

import com.ixravel.main.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityFlagReset : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as MainActivity).menuRefreshPending = false
    }
}
