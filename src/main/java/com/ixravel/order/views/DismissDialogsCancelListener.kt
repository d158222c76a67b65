/*
 * Dialog click handler that asks the activity to dismiss its dialogs and then also dismisses the
 * clicked dialog itself.
 */
package com.ixravel.order.views

import android.content.DialogInterface
import com.ixravel.base.BaseActivity

class DismissDialogsCancelListener(`$activity`: BaseActivity) :
    DialogInterface.OnClickListener {
    val `activity`: BaseActivity = `$activity`
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity!!.dismissDialogs()
        dialog.dismiss()
    }
}
