/*
 * Brings the host's cart badge up to date by dispatching on the host's type: a MainActivity or a
 * NavigationActivity gets its own callback. Because the when has no else branch, any other host is
 * left unchanged.
 */
package com.ixravel.menu.views

import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import kotlin.jvm.internal.Lambda

/**
 * Brings the host's cart badge up to date with the cart.
 */
class RefreshCartAction : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (it) {
            is MainActivity -> MainActivityCallback().invoke(it)
            is NavigationActivity -> NavigationActivityCallback().invoke(it)
        }
    }
}
