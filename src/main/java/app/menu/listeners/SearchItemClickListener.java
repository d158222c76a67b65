/*
 * Handles the add tap on a search result row. In menu-only mode it shows a translated notice;
 * otherwise it quick-adds one unit of the item at the price given when the listener was made.
 */
package app.menu.listeners;

import android.view.View;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.AppCache;

public final class SearchItemClickListener implements android.view.View.OnClickListener {
    public final SearchMenuViewHolder holder;
    public final MenuItem item;
    /**
     * This price is captured at construction, so a price that changes after binding is not seen
     * until a new listener is attached.
     */
    public final double price;

    public SearchItemClickListener(SearchMenuViewHolder holder, MenuItem item, double price) {
        this.holder = holder;
        this.item = item;
        this.price = price;
    }

    @Override
    public final void onClick(View view) {
        // Ordering is blocked while the app runs in menu-only mode
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"),
                    holder.addToBag.getContext());
        } else {
            // Unlike the other menu rows, this one passes its itemImage view to quickAdd, with a
            // fixed quantity of 1.
            holder.presenter.quickAdd(holder.itemImage, this.item, this.price, 1);
        }
    }
}
