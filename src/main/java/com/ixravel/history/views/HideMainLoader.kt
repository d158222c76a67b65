/*
 * Callable object that hides the given MainActivity's ribbon by passing false to setRibbonVisible.
 */
package com.ixravel.history.views

import com.ixravel.main.MainActivity
import kotlin.jvm.internal.Lambda

class HideMainLoader : Lambda<Unit>(1), Function1<MainActivity, Unit> {
    override fun invoke(activity: MainActivity) {
        activity.setRibbonVisible(false)
    }
}
