/*
 * Also just shows the activity's loading dialog when invoked, like ShowLoadingDialog.
 */
package com.ixravel.history.views

import com.ixravel.base.BaseActivity

class ShowLoadingDialogRetry : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        activity.showLoadingDialog()
    }
}
