/*
 * Casts its argument to the menu fragment and redraws its menu adapter.
 */
package com.ixravel.main

import com.ixravel.newmenu.views.NewMenuFragment

class MenuAdapterRefresh : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as NewMenuFragment).getMenuAdapter().notifyDataSetChanged()
    }
}
