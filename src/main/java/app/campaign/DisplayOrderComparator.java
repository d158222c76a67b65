/*
 * Sorts MenuItems by ascending display order by returning the difference of the two items' display
 * order values; both arguments must be MenuItems.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class DisplayOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        MenuItem item1 = (MenuItem) o1;
        MenuItem item2 = (MenuItem) o2;

        return item1.getAttributes().getDisplayOrder() - item2.getAttributes().getDisplayOrder();
    }
}
