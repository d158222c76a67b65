/*
 * Handles a tap on a menu item row. It first passes the category and item to the onSelect
 * callback, then records an item-view analytics event with the row's context, the item, its
 * category and the price.
 */
package app.menu2;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.analytics.ItemAnalytics;

import kotlin.jvm.functions.Function2;

public final class SelectItemClickListener implements View.OnClickListener {
    public final Function2 onSelect;
    public final MenuCategory menuCategory;
    public final MenuItem menuItem;
    public final MenuItemAdapter.ItemViewHolder holder;
    public final double price;

    public SelectItemClickListener(Function2 onSelect, MenuCategory menuCategory, MenuItem menuItem, MenuItemAdapter.ItemViewHolder holder, double price) {
        this.onSelect = onSelect;
        this.menuCategory = menuCategory;
        this.menuItem = menuItem;
        this.holder = holder;
        this.price = price;
    }

    @Override
    public final void onClick(View v) {
        // Selection runs before tracking, so an exception thrown in onSelect skips the analytics
        // event.
        onSelect.invoke(menuCategory, menuItem);
        ItemAnalytics.INSTANCE.trackItemView(holder.itemView.getContext(), menuItem, menuCategory, price);
    }
}
