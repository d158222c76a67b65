package qj;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lahza.app.R;

/**
 * From the notification list to the menu, opened at a category.
 */
public final class CategoryDirection implements NavDirections {
    public final String menuCategoryId;

    public CategoryDirection(String menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    @Override
    public int getActionId() {
        return R.id.action_notifications_to_menu;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", menuCategoryId);
        return bundle;
    }
}
