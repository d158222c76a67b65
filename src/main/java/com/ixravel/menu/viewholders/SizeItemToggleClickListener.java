/*
 * Click handler for a size option: an unselected item flips the holder's check view and, if a
 * listener is set, reports the item through SizeSelectionListener.onSizeSelected.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import size.SizeSelectionListener;

public final class SizeItemToggleClickListener implements View.OnClickListener {

    public final SizeViewHolder holder;
    public final ModifierItem item;

    public SizeItemToggleClickListener(SizeViewHolder holder, ModifierItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Tapping the size that is already selected does nothing, so this handler cannot clear a
        // selection.
        if (!item.getAttributes().isSelected()) {
            holder.check.toggle();

            if (holder.listener != null)
                ((SizeSelectionListener) holder.listener).onSizeSelected(item);
        }
    }
}
