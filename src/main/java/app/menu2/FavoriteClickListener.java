/*
 * Handles a tap on a menu item's favorite icon. For a signed-in customer it shows the loading
 * dialog, changes the icon colour at once and asks the onAddRemoveFavorite callback to add or
 * remove the item. For a guest it stores the category and item in AppCache and then opens
 * AuthActivity with the favorite_home extra set to true.
 */
package app.menu2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.AppCache;
import app.core.PreferencesStore;

import kotlin.jvm.functions.Function3;

public final class FavoriteClickListener implements View.OnClickListener {
    public final MenuItemAdapter.ItemViewHolder holder;
    public final MenuItem menuItem;
    public final Function3 onAddRemoveFavorite;
    public final MenuCategory menuCategory;

    public FavoriteClickListener(MenuItemAdapter.ItemViewHolder holder, MenuItem menuItem, Function3 onAddRemoveFavorite, MenuCategory menuCategory) {
        this.holder = holder;
        this.menuItem = menuItem;
        this.onAddRemoveFavorite = onAddRemoveFavorite;
        this.menuCategory = menuCategory;
    }

    @Override
    public final void onClick(View view) {
        if (PreferencesStore.getInstance().hasCustomer()) {
            Boolean isItemFavorite;

            Context context = holder.itemView.getContext();
            if (context != null) {
                // The loading dialog is shown only when the row sits in a MainActivity, because
                // ShowLoadingDialogAction casts its argument to that type.
                MainActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
                ShowLoadingDialogAction showLoading = new ShowLoadingDialogAction();
                if (activity != null) {
                    showLoading.invoke(activity);
                }
            }
            // The choice reads AppCache's current favorites. An item already listed turns gray and
            // is sent with false (remove); any other item turns red and is sent with true (add).
            if (AppCache.getInstance().getFavorites().contains(menuItem.getId())) {
                holder.binding.favoriteIcon.setColorFilter(holder.grayColor);
                isItemFavorite = false;
            } else {
                holder.binding.favoriteIcon.setColorFilter(holder.redColor);
                isItemFavorite = true;
            }
            // The colour changes before the callback runs, so the icon shows the new state while
            // the request is still pending.
            onAddRemoveFavorite.invoke(isItemFavorite, menuCategory, menuItem);
        } else {
            AppCache.getInstance().setFavoriteMenuCategory(menuCategory);
            AppCache.getInstance().setFavoriteMenuItem(menuItem);
            Intent intent = new Intent(holder.itemView.getContext(), AuthActivity.class);
            intent.putExtra("favorite_home", true);
            holder.itemView.getContext().startActivity(intent);
        }
    }
}
