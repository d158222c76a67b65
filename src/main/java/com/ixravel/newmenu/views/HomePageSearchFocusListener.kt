/*
 * When an animation finishes, requests or clears focus on the home page's search view, depending
 * on the flag set at construction.
 */
package com.ixravel.newmenu.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class HomePageSearchFocusListener(
    private val focus: Boolean,
    private val fragment: NewMenuHomePageFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (focus) {
            fragment.binding.searchView.requestFocus()
        } else {
            fragment.binding.searchView.clearFocus()
        }
    }
}
