/*
 * Clears the main activity's forceLocation flag, sets returnedFromOrderType, and then sends the
 * fragment on to checkout.
 */
package com.ixravel.order.views

import com.ixravel.main.MainActivity

internal class MainActivityResetAction(`$fragment`: OrderTypeFragment) :
    Function1<Any, Unit> {
    val `fragment`: OrderTypeFragment = `$fragment`
    override fun invoke(it: Any) {
        val activity = it as MainActivity
        activity.forceLocation = false
        activity.returnedFromOrderType = true
        OrderTypeFragment.navigateToCheckout(fragment)
    }
}
