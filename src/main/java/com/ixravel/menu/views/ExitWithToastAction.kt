/*
 * Runs against the host activity in a fixed order: open dialogs are closed first, then the error
 * toast is shown, then back navigation leaves the screen.
 */
package com.ixravel.menu.views

import android.widget.Toast
import com.ixravel.base.BaseActivity
import kotlin.jvm.internal.Lambda

/**
 * Shows the error and leaves the item screen, which has nothing to show.
 */
class ExitWithToastAction(private val error: String) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // Anything other than a BaseActivity makes this cast throw ClassCastException.
        val activity = it as BaseActivity
        activity.dismissDialogs()
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
        activity.onBackPressed()
    }
}
