/*
 * Relays modifier quantity changes from the modifier rows to the presenter. After each change it
 * rebuilds the modifier section for the item, clears isLoaded and refreshes the selection adapter.
 * Increases go through changeModifierQuantity and redraw only the touched row. Decreases go
 * through onModifierItemToggled and redraw every row.
 */
package com.ixravel.menu.views

import com.ixravel.menu.viewholders.ModifierItemViewHolder
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem

class ModifierChangeListener(
    private val fragment: MenuItemFragment,
    private val item: MenuItem,
) :
    ModifierItemViewHolder.ModifierItemListener {
    override fun onModifierIncreased(
        selected: Boolean,
        position: Int,
        modifierGroup: ModifierGroup,
        itemPosition: Int,
        modifierItem: ModifierItem
    ) {
        fragment.menuPresenter.changeModifierQuantity(
            selected,
            position,
            modifierGroup,
            itemPosition,
            modifierItem
        )
        fragment.setupModifiers(item)
        fragment.isLoaded = false
        // Only the row at position is redrawn. The !! throws if selectionAdapter is null, while
        // the decrease path quietly skips the refresh in that case.
        fragment.selectionAdapter!!.notifyItemChanged(position)

    }

    override fun onModifierDecreased(
        selected: Boolean,
        position: Int,
        modifierGroup: ModifierGroup,
        itemPosition: Int,
        modifierItem: ModifierItem
    ) {
        fragment.menuPresenter.onModifierItemToggled(
            selected,
            position,
            modifierGroup,
            itemPosition,
            modifierItem
        )
        fragment.setupModifiers(item)
        fragment.isLoaded = false
        // A null adapter skips the refresh here, and every row is rebound.
        fragment.selectionAdapter?.notifyDataSetChanged()

    }
}
