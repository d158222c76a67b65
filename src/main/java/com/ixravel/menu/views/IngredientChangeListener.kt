/*
 * Passes each ingredient checkbox toggle to the presenter, then redraws the whole ingredient list.
 */
package com.ixravel.menu.views

import com.ixravel.menu.viewholders.IngredientViewHolder
import com.ixravel.solosdk.api.models.objects.Ingredient

class IngredientChangeListener(private val fragment: MenuItemFragment) :
    IngredientViewHolder.IngredientListener {
    override fun onIngredientToggled(selected: Boolean, ingredient: Ingredient) {
        fragment.menuPresenter.setIngredientEnabled(selected, ingredient)
        // The !! throws if itemListener has not been set when a toggle arrives.
        fragment.itemListener!!.notifyDataSetChanged()
    }
}
