/*
 * Sends a tap on a combo modifier's box to the ModifierItemAdapter kept in the row's listener. Its
 * onItemToggled gets the group and the modifier, applies the group's maximum and redraws the
 * group's row. With no listener set, the tap is ignored.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.menu.adapters.ModifierItemAdapter;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * A tap on a combo modifier's box: the row's adapter picks it, or drops it when it was picked.
 */
public final class NewModifierItemCheckClickListener implements View.OnClickListener {
    public final ModifierItemViewHolderNew holder;
    public final ModifierItem item;
    public final ModifierGroup group;
    public final int position;

    public NewModifierItemCheckClickListener(ModifierItemViewHolderNew holder, ModifierItem item, ModifierGroup group, int position) {
        this.holder = holder;
        this.item = item;
        this.group = group;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is typed Object, so it is cast here; anything other than a
        // ModifierItemAdapter makes the cast throw ClassCastException.
        if (holder.listener != null) {
            ((ModifierItemAdapter) holder.listener).onItemToggled(group, item);
        }
    }
}
