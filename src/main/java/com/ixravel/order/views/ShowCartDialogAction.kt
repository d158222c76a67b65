/*
 * Dismisses the activity's dialogs and then opens a cart dialog built on the fragment's order
 * presenter, shown in the activity's fragment manager with the tag CartDialogFragment.
 */
package com.ixravel.order.views

import com.ixravel.base.BaseActivity
import com.ixravel.cart.views.CartDialogFragment

internal class ShowCartDialogAction(`$fragment`: OrderTypeFragment) :
    Function1<Any, Unit> {
    val `fragment`: OrderTypeFragment = `$fragment`
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        activity.dismissDialogs()
        CartDialogFragment.newInstance(fragment.orderPresenter)
            .show(activity.supportFragmentManager, "CartDialogFragment")
    }
}
