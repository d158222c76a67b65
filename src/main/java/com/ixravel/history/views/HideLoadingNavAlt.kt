/*
 * Identical to HideLoadingNav: hides the navigation activity's bottom bar on invoke.
 */
package com.ixravel.history.views

import com.ixravel.main.NavigationActivity

class HideLoadingNavAlt : (NavigationActivity) -> Unit {
    override fun invoke(m: NavigationActivity) {
        m.setBottomBarVisible(false)
    }
}
