/*
 * Closes the activity's dialogs first, then shows the held message as a short toast.
 */
package com.ixravel.history.views

import android.widget.Toast

import com.ixravel.base.BaseActivity

class ShowErrorToast(val message: String) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        activity.dismissDialogs()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
