package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public class MenuItemOrderComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        // Compares the first item's own display order with the second item's attribute display
        // order.
        return ((MenuItem) obj).getDisplayOrder() - ((MenuItem) obj2).getAttributes().getDisplayOrder();
    }
}
