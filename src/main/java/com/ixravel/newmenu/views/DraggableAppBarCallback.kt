/*
 * Makes an AppBarLayout allow or block dragging according to a flag fixed at construction.
 */
package com.ixravel.newmenu.views

import com.google.android.material.appbar.AppBarLayout

class DraggableAppBarCallback(
    private val draggable: Boolean
) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = draggable
}
