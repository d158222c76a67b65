/*
 * Runs against the host activity in a fixed order: open dialogs are closed first, then the saved
 * message is shown as a toast, then back navigation leaves the screen.
 */
package com.ixravel.menu.views

import android.widget.Toast
import com.ixravel.base.BaseActivity
import kotlin.jvm.internal.Lambda

/**
 * Tells the customer the item was saved and leaves the item screen.
 */
class ItemSavedAction(private val message: String) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // Anything other than a BaseActivity makes this cast throw ClassCastException.
        val activity = it as BaseActivity
        activity.dismissDialogs()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity.onBackPressed()
    }
}
