/*
 * Same steps as ShowErrorToast: dismisses dialogs, then shows the message in a short toast.
 */
package com.ixravel.history.views

import android.widget.Toast

import com.ixravel.base.BaseActivity

class ShowErrorToastAlt(val message: String) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        activity.dismissDialogs()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
