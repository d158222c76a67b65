/*
 * Handles an add-to-cart tap on a menu item row. When the application is set to menu-only, it
 * shows a translated notification instead of ordering. Otherwise it passes the row's image view,
 * the item, its price and a quantity of 1 to the onAddToCart callback.
 */
package app.menu2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.AppCache;

import kotlin.jvm.functions.Function4;

public final class AddToCartClickListener implements View.OnClickListener {
    public final MenuItemAdapter.ItemViewHolder holder;
    public final Function4 onAddToCart;
    public final MenuItem menuItem;
    public final double price;

    public AddToCartClickListener(MenuItemAdapter.ItemViewHolder holder, Function4 onAddToCart, MenuItem menuItem, double price) {
        this.holder = holder;
        this.onAddToCart = onAddToCart;
        this.menuItem = menuItem;
        this.price = price;
    }

    @Override
    public final void onClick(View v) {
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message","Sorry, ordering is not available at the moment")  , holder.binding.container.getContext());
        } else {
            AppCompatImageView appCompatImageView = holder.binding.imageItem;
            // Arguments follow the adapter's Function4 order (ImageView, MenuItem, Double,
            // Integer); price and 1 are boxed to Double and Integer.
            onAddToCart.invoke(appCompatImageView, menuItem, price, 1);
        }
    }
}
