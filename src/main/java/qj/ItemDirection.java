package qj;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lahza.app.R;

/**
 * From the notification list to a menu item: the item's id, no cart line (-1), not an edit and
 * not a promotion item.
 */
public final class ItemDirection implements NavDirections {
    public final String menuItemId;
    public final int cartMenuItemPosition;
    public final boolean isEdit;
    public final boolean isPromo;

    public ItemDirection(String menuItemId, int cartMenuItemPosition, boolean isEdit, boolean isPromo) {
        this.menuItemId = menuItemId;
        this.cartMenuItemPosition = cartMenuItemPosition;
        this.isEdit = isEdit;
        this.isPromo = isPromo;
    }

    @Override
    public int getActionId() {
        return R.id.action_notifications_to_menu_item;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", "");
        bundle.putString("menu_item_id", menuItemId);
        bundle.putInt("cart_menu_item_position", cartMenuItemPosition);
        bundle.putBoolean("is_edit", isEdit);
        bundle.putBoolean("is_promo", isPromo);
        return bundle;
    }
}
