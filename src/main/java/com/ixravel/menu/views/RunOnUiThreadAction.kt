/*
 * Casts its argument to BaseActivity and posts a MenuItemSetupTask to that activity's UI thread.
 * The task is built from the item, fragment, activity and category. runOnUiThread runs it at once
 * if the caller is already on the UI thread.
 */
package com.ixravel.menu.views

import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlin.jvm.internal.Lambda

class RunOnUiThreadAction(
    private val item: MenuItem,
    private val fragment: MenuItemFragment,
    private val category: MenuCategory,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as BaseActivity).runOnUiThread(
            MenuItemSetupTask(item, fragment, it, category)
        )
    }
}
