/*
 * Handles the add tap on a favorite menu row. In menu-only mode it shows a translated notice;
 * otherwise it quick-adds one unit of the item at the favorite's own price.
 */
package app.menu.listeners;

import android.view.View;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.AppCache;

public final class FavoriteClickListener implements View.OnClickListener {
    public final MenuFavoriteViewHolder holder;
    public final MenuItem item;
    public final Favorite favorite;

    public FavoriteClickListener(MenuFavoriteViewHolder holder, MenuItem item, Favorite favorite) {
        this.holder = holder;
        this.item = item;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View view) {
        // Ordering is blocked while the app runs in menu-only mode
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            // The notice uses the menu_only_message translation key, falls back to the English
            // text, and takes its context from the holder's addToCart view, not the clicked view.
            FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"),
                    holder.addToCart.getContext());
        } else {
            // The price comes from the favorite's attributes rather than from the item. The row
            // image is passed along with a fixed quantity of 1.
            holder.presenter.quickAdd(holder.image, item, favorite.getAttributes().getPrice(), 1);
        }
    }
}
