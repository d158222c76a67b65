/*
 * Function object that hides the main activity's ribbon when invoked.
 */
package com.ixravel.history.views

import com.ixravel.main.MainActivity

class HideLoadingMain : (MainActivity) -> Unit {
    override fun invoke(m: MainActivity) {
        m.setRibbonVisible(false)
    }
}
