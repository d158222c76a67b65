/*
 * Same as DismissDialogs: invoking it only dismisses the activity's dialogs.
 */
package com.ixravel.history.views

import com.ixravel.base.BaseActivity

class DismissDialogsOnly : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        activity.dismissDialogs()
    }
}
