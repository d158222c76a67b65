/*
 * Turns a tap on a size button into the matching size of one menu item and hands that size's id to
 * the fragment's pickSize.
 */
package com.ixravel.menu.views

import app.core.LanguageManager
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Picks the size of the segmented button tapped; right-to-left layouts show the sizes in reverse
 * order. setupModifiers moves the buttons to a new item's size before it attaches that item's
 * listener, so a change heard while another item (the meal's sandwich, or the meal again) is the
 * screen's is that item's, and is left alone.
 */
class SizePositionListener(
    private val fragment: MenuItemFragment,
    private val menuItem: MenuItem,
) : SegmentedButtonGroup.OnPositionChangedListener {
    override fun onPositionChanged(position: Int) {
        if (fragment.menuPresenter.selectedItem?.id != menuItem.id) return
        val sizes = menuItem.sizes.modifierItems
        // The buttons run in reverse on right-to-left layouts, so the position is mirrored. With
        // three sizes in Arabic, position 0 gives index 3 - 1 - 0 = 2, the last size. Otherwise
        // the position is the index itself.
        val index = if (LanguageManager.getInstance().isArabic) sizes.size - 1 - position else position
        // A position past the item's sizes, for example when the item has fewer sizes than there
        // are buttons, picks nothing.
        if (index in sizes.indices) {
            fragment.pickSize(sizes[index].id)
        }
    }
}
