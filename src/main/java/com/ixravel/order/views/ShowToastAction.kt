/*
 * Dismisses the activity's dialogs, then shows the given message as a short toast, using the
 * activity as the context.
 */
package com.ixravel.order.views

import android.widget.Toast
import com.ixravel.base.BaseActivity

internal class ShowToastAction(`$message`: String) :
    Function1<Any, Unit> {
    val `message`: String = `$message`
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        activity.dismissDialogs()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            .show()
    }
}
