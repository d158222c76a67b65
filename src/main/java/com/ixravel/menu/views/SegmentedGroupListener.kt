/*
 * Turns the two-segment control into a sandwichOnly choice on the fragment, but only while
 * isPendingUpdate is set. The mapping flips for Arabic because the segments are mirrored. In
 * Arabic, position 0 gives true and 1 gives false. In other languages, 0 gives false and 1 gives
 * true. Any other position is ignored.
 */
package com.ixravel.menu.views

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import app.core.LanguageManager

class SegmentedGroupListener(
    private val fragment: MenuItemFragment,
) : SegmentedButtonGroup.OnPositionChangedListener {
    override fun onPositionChanged(position: Int) {
        when (position) {
            0 -> {
                if (fragment.isPendingUpdate) {
                    if (LanguageManager.getInstance().isArabic) {
                        fragment.sandwichOnly(true)
                    } else {

                        fragment.sandwichOnly(false)
                    }
                }

            }
            1 -> {
                if (fragment.isPendingUpdate) {
                    if (LanguageManager.getInstance().isArabic) {
                        fragment.sandwichOnly(false)
                    } else {

                        fragment.sandwichOnly(true)
                    }
                }

            }
        }
    }
}
