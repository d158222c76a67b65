/*
 * Forwards the check box's current state (true keeps the ingredient) and the bound ingredient to
 * the row's IngredientListener. With no listener set, the tap only changes the box.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.Ingredient;

/**
 * A tap on an ingredient's box: the box has already flipped, its new state is reported.
 */
public final class IngredientCheckClickListener implements View.OnClickListener {
    public final IngredientViewHolder holder;
    public final Ingredient ingredient;

    public IngredientCheckClickListener(IngredientViewHolder holder, Ingredient ingredient) {
        this.holder = holder;
        this.ingredient = ingredient;
    }

    @Override
    public final void onClick(View view) {
        if (holder.listener != null) {
            holder.listener.onIngredientToggled(holder.check.isChecked(), ingredient);
        }
    }
}
