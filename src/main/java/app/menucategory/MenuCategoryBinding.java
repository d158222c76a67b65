/*
 * A plain holder of three views that are found elsewhere and passed to the constructor; it does no
 * inflation or lookup itself, and each field is set once.
 */
package app.menucategory;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the bound views of one category of the menu list (item_new_menu_category): its name and
 * the list of its items.
 */
public final class MenuCategoryBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView menuItemsRecyclerView;

    @NonNull
    public final TextView name;

    public MenuCategoryBinding(@NonNull LinearLayout root, @NonNull RecyclerView menuItemsRecyclerView, @NonNull TextView name) {
        this.root = root;
        this.menuItemsRecyclerView = menuItemsRecyclerView;
        this.name = name;
    }
}
