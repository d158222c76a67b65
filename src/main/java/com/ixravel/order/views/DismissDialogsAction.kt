/*
 * Casts the given object to a base activity and has it dismiss its dialogs.
 */
package com.ixravel.order.views

import com.ixravel.base.BaseActivity

internal class DismissDialogsAction :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        activity.dismissDialogs()
    }
}
