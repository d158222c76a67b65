/*
 * Sorts menu categories ascending by display order; 9 against 9 gives 0, treating them as equal.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public class MenuCategorySortComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        return ((MenuCategory) obj).getDisplayOrder() - ((MenuCategory) obj2).getDisplayOrder();
    }
}
