/*
 * Sends a plus tap on a modifier's stepper to the row's listener as onModifierIncreased, with the
 * group index, group, item index and item. The listener decides what the step does; with no
 * listener set, the tap is ignored.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * The plus: one more of a picked modifier; the presenter keeps the group's maximum.
 */
public final class ModifierItemPlusClickListener implements View.OnClickListener {
    public final ModifierItemViewHolder holder;
    public final ModifierItem item;
    public final int groupIndex;
    public final ModifierGroup group;
    public final int itemIndex;

    public ModifierItemPlusClickListener(ModifierItemViewHolder holder, ModifierItem item, int groupIndex, ModifierGroup group, int itemIndex) {
        this.holder = holder;
        this.item = item;
        this.groupIndex = groupIndex;
        this.group = group;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(View view) {
        if (holder.listener != null) {
            // True marks the plus; the minus sends false through the same call.
            holder.listener.onModifierIncreased(true, groupIndex, group, itemIndex, item);
        }
    }
}
