/*
 * Click handler for a size row that selects an unselected size. It toggles the holder's check view
 * and passes the item to the holder's SizeSelectionListener when one is set.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import size.SizeSelectionListener;

public final class SizeItemToggleListener implements View.OnClickListener {

    public final SizeViewHolder holder;
    public final ModifierItem item;

    public SizeItemToggleListener(SizeViewHolder holder, ModifierItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // An already selected item is ignored, which keeps the check from being toggled off and
        // keeps onSizeSelected from firing twice.
        if (!item.getAttributes().isSelected()) {
            holder.check.toggle();

            if (holder.listener != null)
                ((SizeSelectionListener) holder.listener).onSizeSelected(item);
        }
    }
}
