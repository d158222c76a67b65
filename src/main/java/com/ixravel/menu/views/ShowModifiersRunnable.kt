/*
 * Rebinds the one component row at componentPosition in the fragment's combo adapter, which builds
 * a new item strip for that row. The ?. call does nothing while the fragment has no combo adapter.
 */
package com.ixravel.menu.views

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem

/**
 * Redraws the combo component whose modifiers changed.
 */
class ShowModifiersRunnable(
    private val fragment: MenuItemFragment,
    private val componentPosition: Int,
    private val items: List<ComponentModifierItem>,
    private val modifierPosition: Int,
) : Runnable {
    override fun run() {
        fragment.comboAdapter?.notifyItemChanged(componentPosition)
    }
}
