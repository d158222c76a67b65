/*
 * Casts the received object to MainActivity and runs an empty block on it.
 */
package com.ixravel.newmenu.views

import com.ixravel.main.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityHandler : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        with(it as MainActivity) {
        }
    }
}
