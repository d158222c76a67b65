/*
 * Function object that hides the navigation activity's bottom bar when invoked.
 */
package com.ixravel.history.views

import com.ixravel.main.NavigationActivity

class HideLoadingNav : (NavigationActivity) -> Unit {
    override fun invoke(m: NavigationActivity) {
        m.setBottomBarVisible(false)
    }
}
