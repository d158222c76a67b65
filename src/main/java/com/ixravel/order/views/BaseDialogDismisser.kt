/*
 * Casts its argument to a base activity and asks it to dismiss its dialogs.
 */
package com.ixravel.order.views

import com.ixravel.base.BaseActivity

internal class BaseDialogDismisser :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        activity.dismissDialogs()
    }
}
