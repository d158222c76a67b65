package com.ixravel.menu.views

import app.core.LanguageManager
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Picks the size of the segmented button tapped; right-to-left layouts show the sizes in reverse
 * order.
 */
class SizePositionListener(
    private val fragment: MenuItemFragment,
    private val menuItem: MenuItem,
) : SegmentedButtonGroup.OnPositionChangedListener {
    override fun onPositionChanged(position: Int) {
        val sizes = menuItem.sizes.modifierItems
        val index = if (LanguageManager.getInstance().isArabic) sizes.size - 1 - position else position
        if (index in sizes.indices) {
            fragment.pickSize(sizes[index].id)
        }
    }
}
