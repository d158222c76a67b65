/*
 * Handles a tap on one item card of a combo component. A card already marked selected does
 * nothing; otherwise it is marked and the adapter's callback gets the item, the component index
 * and the card's position.
 */
package com.ixravel.menu.adapters;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;

/**
 * Picks the tapped item for its combo component (the adapter's columnCount holds the component's
 * index, see ComboAdapter).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ComboItemListAdapter adapter;
    public final ComponentModifierItem item;
    public final int position;

    public ItemClickListener(ComboItemListAdapter adapter, ComponentModifierItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (item.selected) {
            return;
        }
        // Marked before the callback, so a repeat tap on the same card returns early even before
        // the row is redrawn.
        item.selected = true;
        adapter.callback.selectComponentItem(item, adapter.columnCount, position);
    }
}
