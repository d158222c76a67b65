/*
 * Orders menu categories by ascending display order by subtracting the second category's value
 * from the first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

// Used to sort categories by display order  
public final class CategoryDisplayOrderComparator implements Comparator<MenuCategory> {
    @Override
    public final int compare(MenuCategory first, MenuCategory second) {
        return first.getDisplayOrder() - second.getDisplayOrder();
    }
}
