/*
 * Casts its argument to BaseActivity and calls setCartExpiry on it.
 */
package com.ixravel.menu.views

import com.ixravel.base.BaseActivity
import kotlin.jvm.internal.Lambda

class SetCartExpiryAction : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as BaseActivity).setCartExpiry()
    }
}
