/*
 * Click handler for a modifier item's plus control. With a listener on the view holder, it either
 * sends an increase (true) for the stored group and item to ModifierItemAdapter or, at the item's
 * maximum, shows a translated limit toast. Without a listener the click does nothing.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.Toast;

import com.ixravel.menu.adapters.ModifierItemAdapter;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.core.AppCache;

public final class ModifierItemIncrementListener implements View.OnClickListener {

    public final ModifierItemViewHolderNew holder;
    public final ModifierItem item;
    public final ModifierGroup group;

    public final int position;

    public ModifierItemIncrementListener(ModifierItemViewHolderNew holder, ModifierItem item, ModifierGroup group, int position) {
        this.holder = holder;
        this.item = item;
        this.group = group;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (holder.listener != null) {
            // Strictly below the maximum is required: quantity 2 with maximum 3 is forwarded, but
            // quantity 3 shows the toast, so this handler never asks to go past the maximum.
            if (item.getAttributes().getQuantity() < item.getAttributes().getMaximum())
                ((ModifierItemAdapter) holder.listener).onItemQuantityChanged(true, group, item);
            else
                Toast.makeText(holder.itemView.getContext(), AppCache.getInstance().getTranslation("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
        }
    }
}
