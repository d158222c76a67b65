/*
 * Callable object that hides the given NavigationActivity's bottom bar by passing false to
 * setBottomBarVisible.
 */
package com.ixravel.history.views

import com.ixravel.main.NavigationActivity
import kotlin.jvm.internal.Lambda

class HideNavigationLoader : Lambda<Unit>(1), Function1<NavigationActivity, Unit> {
    override fun invoke(activity: NavigationActivity) {
        activity.setBottomBarVisible(false)
    }
}
