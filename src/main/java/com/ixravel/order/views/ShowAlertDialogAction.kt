/*
 * Dismisses the fragment's bookmark dialog if one exists, then asks the activity to show an alert
 * dialog with an empty first argument and the message.
 */
package com.ixravel.order.views

import com.ixravel.base.BaseActivity

internal class ShowAlertDialogAction(
    `$fragment`: OrderTypeFragment,
    `$message`: String
) : Function1<Any, Unit> {
    val `fragment`: OrderTypeFragment = `$fragment`
    val `message`: String = `$message`
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        fragment.bookmarkDialog?.dismiss()
        activity.showAlertDialog("", message)
    }
}
