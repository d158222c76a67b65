/*
 * Back handling for the order type screen. It goes to checkout when the order state is ready and
 * no action is pending; otherwise it finishes the activity.
 */
package com.ixravel.order.views

import com.ixravel.main.NavigationActivity

internal class NavigationBackAction(`$fragment`: OrderTypeFragment) :
    Function1<Any, Unit> {
    val `fragment`: OrderTypeFragment = `$fragment`
    override fun invoke(it: Any) {
        val activity = it as NavigationActivity
        if (fragment!!.getOrderState().isReady && !fragment.hasPendingAction) {
            OrderTypeFragment.navigateToCheckout(fragment)
        } else {
            activity.finish()
        }
    }
}
