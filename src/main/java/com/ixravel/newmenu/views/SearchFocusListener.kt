/*
 * When an animation finishes, focuses or unfocuses the menu screen's search input, depending on
 * the flag given at construction.
 */
package com.ixravel.newmenu.views

import android.animation.AnimatorListenerAdapter

class SearchFocusListener(
    private val focus: Boolean,
    private val fragment: NewMenuFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator) {
        if (focus) {
            fragment.binding.searchInput.requestFocus()
        } else {
            fragment.binding.searchInput.clearFocus()
        }
    }
}
