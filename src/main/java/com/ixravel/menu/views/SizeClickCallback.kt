/*
 * Passes the tapped size's id to the fragment, then redraws every size row with
 * notifyDataSetChanged, so both the previously chosen row and the new one are rebound.
 */
package com.ixravel.menu.views

import com.ixravel.solosdk.api.models.objects.ModifierItem
import size.SizeSelectionListener

/**
 * Picks the size tapped in the size list.
 */
class SizeClickCallback(
    private val fragment: MenuItemFragment,
    private val kind: Int,
) : SizeSelectionListener {
    override fun onSizeSelected(size: ModifierItem) {
        fragment.pickSize(size.id)
        fragment.sizesAdapter?.notifyDataSetChanged()
    }
}
