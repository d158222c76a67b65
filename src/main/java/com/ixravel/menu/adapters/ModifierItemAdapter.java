/*
 * Applies the selection rules of one modifier group inside a combo row, then asks the owning group
 * adapter to redraw that row. A group's count is the sum of the quantities of its picked
 * modifiers. Neither a new pick nor a plus may push that count past the group's maximum; when one
 * would, a translated limit toast is shown and nothing changes.
 */
package com.ixravel.menu.adapters;

import android.widget.Toast;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.core.AppCache;

/**
 * Listens to the rows of one combo modifier group: a tap picks or drops a modifier within the
 * group's maximum, plus and minus change its quantity; the group's row is then redrawn.
 */
public final class ModifierItemAdapter {
    public final ComboModifiersGroupListAdapter adapter;
    /**
     * The group's row in ComboModifiersGroupListAdapter; every accepted change redraws only this
     * row.
     */
    public final int position;

    public ModifierItemAdapter(ComboModifiersGroupListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onItemToggled(ModifierGroup group, ModifierItem item) {
        // The tap flips the current state: an unpicked modifier is being picked and a picked one
        // dropped. Dropping never hits the limit check.
        boolean select = !item.getAttributes().isSelected();
        int maximum = group.getAttributes().getMaximum();
        if (select && maximum == 1) {
            // A single-choice group swaps its choice.
            for (ModifierItem other : group.getModifierItems()) {
                other.getAttributes().setSelected(false);
            }
        } else if (select && selectedCount(group) >= maximum) {
            // Example: with maximum 3, one modifier picked at quantity 2 and another at 1 give a
            // count of 3, so a third pick is refused. A maximum of 0 refuses every pick, since 0
            // >= 0.
            Toast.makeText(adapter.activity, AppCache.getInstance().getTranslation("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
            return;
        }
        item.getAttributes().setSelected(select);
        if (!select) {
            // A dropped modifier goes back to quantity 1, so picking it again counts as 1.
            item.getAttributes().setQuantity(1);
        }
        adapter.notifyItemChanged(position);
    }

    public final void onItemQuantityChanged(boolean increase, ModifierGroup group, ModifierItem item) {
        if (increase) {
            // Counts the whole group, not just this modifier. With maximum 2 and this modifier at
            // quantity 2, plus is refused.
            if (selectedCount(group) >= group.getAttributes().getMaximum()) {
                Toast.makeText(adapter.activity, AppCache.getInstance().getTranslation("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                return;
            }
            item.getAttributes().setQuantity(item.getAttributes().getQuantity() + 1);
        } else if (item.getAttributes().getQuantity() <= 1) {
            // Minus at quantity 1 drops the modifier instead of going to 0, and its quantity stays
            // 1.
            item.getAttributes().setSelected(false);
        } else {
            item.getAttributes().setQuantity(item.getAttributes().getQuantity() - 1);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * The group's picked modifiers, each counted by its quantity.
     */
    private static int selectedCount(ModifierGroup group) {
        int count = 0;
        for (ModifierItem item : group.getModifierItems()) {
            if (item.getAttributes().isSelected()) {
                count += item.getAttributes().getQuantity();
            }
        }
        return count;
    }
}
