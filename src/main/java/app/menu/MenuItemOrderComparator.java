package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public class MenuItemOrderComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        // Compares the display order of the two items.
        return ((MenuItem) obj).getDisplayOrder() - ((MenuItem) obj2).getDisplayOrder();
    }
}
