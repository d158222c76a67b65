/*
 * Sets the status bar color of the activity's window to the value DimensionUtils.getAlphaColor
 * returns for the activity and 255.
 */
package com.ixravel.order.views

import app.core.DimensionUtils
import com.ixravel.base.BaseActivity

internal class ToolbarColorApplier(`$fragment`: OrderTypeFragment) :
    Function1<Any, Unit> {
    val `fragment`: OrderTypeFragment = `$fragment`
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        activity.window.statusBarColor = DimensionUtils.getAlphaColor(activity, 255)
    }
}
