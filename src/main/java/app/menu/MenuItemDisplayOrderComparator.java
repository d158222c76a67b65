/*
 * Orders menu items ascending by display order; 3 against 8 gives -5, so the first leads.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public class MenuItemDisplayOrderComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        return ((MenuItem) obj).getDisplayOrder() - ((MenuItem) obj2).getDisplayOrder();
    }
}
