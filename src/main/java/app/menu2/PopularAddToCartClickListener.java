/*
 * Tap handler for a popular item's add button, built per bind with the item and its price. It
 * either shows a notification through FirebaseService or hands the item to the adapter's listener
 * for a quick add.
 */
package app.menu2;

import android.view.View;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.newmenu.adapter.PopularMenuItemAdapter;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.AppCache;

/**
 * In menu-only mode a tap shows a translated message instead of adding to cart. Otherwise it adds
 * one unit at the price captured at bind time.
 */
public final class PopularAddToCartClickListener implements View.OnClickListener {
    public final PopularMenuItemAdapter adapter;
    public final PopularMenuItemAdapter.ViewHolderData viewHolderData;
    public final MenuItem menuItem;
    public final double price;

    public PopularAddToCartClickListener(PopularMenuItemAdapter adapter, PopularMenuItemAdapter.ViewHolderData viewHolderData, MenuItem menuItem, double price) {
        this.adapter = adapter;
        this.viewHolderData = viewHolderData;
        this.menuItem = menuItem;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        // Checked on every tap, not at bind time, so a change to the application's menu-only
        // attribute takes effect without rebinding.
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            // The English text is used only when the translation key is missing.
            FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"),
                    viewHolderData.itemView.getContext());
        } else {
            // The quantity is always 1, and the view holder's image is passed along with the item.
            adapter.listener.quickAdd(viewHolderData.image, menuItem, price, 1);
        }
    }

}
