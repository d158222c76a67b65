/*
 * Casts the given object to a base activity and shows that activity's loading dialog.
 */
package com.ixravel.order.views

import com.ixravel.base.BaseActivity

internal class ShowLoadingDialogListener :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        activity.showLoadingDialog()
    }
}
