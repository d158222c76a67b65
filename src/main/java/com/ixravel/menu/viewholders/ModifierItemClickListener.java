/*
 * Sends a tap anywhere on a modifier's row to the row's listener through onModifierDecreased, the
 * same call the box makes, so row and box behave alike. The flag is true when the modifier is not
 * picked yet. The group and item indexes, with the objects themselves, let the listener find the
 * modifier.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * A tap on a modifier's row: the modifier is picked, or dropped when it was picked.
 */
public final class ModifierItemClickListener implements View.OnClickListener {
    public final ModifierItemViewHolder holder;
    public final ModifierItem item;
    public final int groupIndex;
    public final ModifierGroup group;
    public final int itemIndex;

    public ModifierItemClickListener(ModifierItemViewHolder holder, ModifierItem item, int groupIndex, ModifierGroup group, int itemIndex) {
        this.holder = holder;
        this.item = item;
        this.groupIndex = groupIndex;
        this.group = group;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(View view) {
        if (holder.listener != null) {
            holder.listener.onModifierDecreased(!item.getAttributes().isSelected(), groupIndex, group, itemIndex, item);
        }
    }
}
