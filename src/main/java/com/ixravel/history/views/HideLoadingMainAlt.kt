/*
 * Identical to HideLoadingMain: invoking it hides the main activity's ribbon.
 */
package com.ixravel.history.views

import com.ixravel.main.MainActivity

class HideLoadingMainAlt : (MainActivity) -> Unit {
    override fun invoke(m: MainActivity) {
        m.setRibbonVisible(false)
    }
}
