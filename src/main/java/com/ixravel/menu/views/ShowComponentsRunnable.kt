/*
 * Asks the fragment's combo adapter to rebind the one component row at componentPosition. That
 * rebind builds a new item strip for the row (see ComboAdapter), which is how the new choice
 * becomes visible.
 */
package com.ixravel.menu.views

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem

/**
 * Redraws the combo component whose choice changed.
 */
class ShowComponentsRunnable(
    private val fragment: MenuItemFragment,
    private val componentPosition: Int,
    private val items: List<ComponentModifierItem>,
    private val modifierPosition: Int,
    private val selectedPosition: Int,
) : Runnable {
    override fun run() {
        // With no combo adapter on the fragment yet, the ?. skips the call.
        fragment.comboAdapter?.notifyItemChanged(componentPosition)
    }
}
