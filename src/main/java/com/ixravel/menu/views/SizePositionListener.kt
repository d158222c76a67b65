package com.ixravel.menu.views

import app.core.LanguageManager
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Picks the size of the segmented button tapped; right-to-left layouts show the sizes in reverse
 * order. Once another item is on the screen (the meal's sandwich, or the meal again) the listener
 * still holds the buttons until setupModifiers attaches the new item's, and a change that it is
 * told of is that item's, not its own.
 */
class SizePositionListener(
    private val fragment: MenuItemFragment,
    private val menuItem: MenuItem,
) : SegmentedButtonGroup.OnPositionChangedListener {
    override fun onPositionChanged(position: Int) {
        if (fragment.menuPresenter.selectedItem?.id != menuItem.id) return
        val sizes = menuItem.sizes.modifierItems
        val index = if (LanguageManager.getInstance().isArabic) sizes.size - 1 - position else position
        if (index in sizes.indices) {
            fragment.pickSize(sizes[index].id)
        }
    }
}
