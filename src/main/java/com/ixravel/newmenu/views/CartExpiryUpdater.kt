/*
 * Casts the given object to BaseActivity and asks it to refresh the cart expiry.
 */
package com.ixravel.newmenu.views

import com.ixravel.base.BaseActivity
import kotlin.jvm.internal.Lambda

class CartExpiryUpdater : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as BaseActivity).setCartExpiry()
    }
}
