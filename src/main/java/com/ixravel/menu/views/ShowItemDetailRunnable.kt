/*
 * Stores the loaded item on the fragment and then marks it loaded, in that order, so code that
 * later finds isLoaded true also finds the item already set. It changes no views itself.
 */
package com.ixravel.menu.views

import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Takes the item the presenter loaded as the screen's item, before its details are filled in
 * (MenuItemSetupTask); its modifier groups are shown on that first fill.
 */
class ShowItemDetailRunnable(
    private val fragment: MenuItemFragment,
    private val item: MenuItem,
    private val activity: BaseActivity,
) : Runnable {
    override fun run() {
        fragment.menuItemSelected = item
        fragment.isLoaded = true
    }
}
