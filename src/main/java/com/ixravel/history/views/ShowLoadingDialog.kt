/*
 * Function object that asks the given activity to show its loading dialog.
 */
package com.ixravel.history.views

import com.ixravel.base.BaseActivity

class ShowLoadingDialog : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        activity.showLoadingDialog()
    }
}
