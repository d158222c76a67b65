/*
 * Click handler for a modifier item's minus control: when the view holder has a listener, it
 * reports a decrease (false) for the stored group and item to that listener as a
 * ModifierItemAdapter.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.menu.adapters.ModifierItemAdapter;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierItemDecrementListener implements View.OnClickListener {

    public final ModifierItemViewHolderNew holder;
    public final ModifierGroup group;
    public final ModifierItem item;

    public final int position;

    public ModifierItemDecrementListener(ModifierItemViewHolderNew holder, ModifierGroup group, ModifierItem item, int position) {
        this.holder = holder;
        this.group = group;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens while the holder has no listener; a listener of any other type makes the
        // cast throw ClassCastException.
        if (holder.listener != null)
            ((ModifierItemAdapter) holder.listener).onItemQuantityChanged(false, group, item);
    }
}
