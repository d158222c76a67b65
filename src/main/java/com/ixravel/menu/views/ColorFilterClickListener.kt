/*
 * Toggles the item's favorite state from the heart icon, showing a loading dialog while the
 * presenter does the work. The icon is tinted at once from the cached favorites, before the
 * toggle.
 */
package com.ixravel.menu.views

import android.graphics.Color
import android.view.View
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.MenuItem
import app.core.AppCache

class ColorFilterClickListener(
    private val activity: BaseActivity,
    private val item: MenuItem,
    private val fragment: MenuItemFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showLoadingDialog()
        // The cache still holds the old state here. An item already in favorites turns grey, and
        // one not yet in favorites turns red, matching the state the toggle is about to produce.
        if (AppCache.getInstance().favorites.contains(item.id)) {
            fragment.binding.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"))
        } else {
            fragment.binding.favoriteIcon.setColorFilter(Color.parseColor("#F22424"))
        }
        fragment.menuPresenter.toggleFavorite(false)
    }
}
