/*
 * Makes the whole ingredient row act like its check box. The row is not the box, so the tap flips
 * the box itself and then forwards the new state to the row's listener.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.Ingredient;

/**
 * A tap on an ingredient's row flips its box, unless the ingredient can't be removed (its box is
 * disabled), and reports the new state.
 */
public final class IngredientContainerClickListener implements View.OnClickListener {
    public final IngredientViewHolder holder;
    public final Ingredient ingredient;

    public IngredientContainerClickListener(IngredientViewHolder holder, Ingredient ingredient) {
        this.holder = holder;
        this.ingredient = ingredient;
    }

    @Override
    public final void onClick(View view) {
        if (!holder.check.isEnabled()) {
            return;
        }
        // Flipped before reporting, so the listener gets the state after the tap, the same value
        // the box's own click listener sends.
        holder.check.toggle();
        if (holder.listener != null) {
            holder.listener.onIngredientToggled(holder.check.isChecked(), ingredient);
        }
    }
}
