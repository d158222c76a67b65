/*
 * Orders menu items by ascending display order; Kotlin's compareValues puts a null value before
 * any non-null one.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MenuItemDisplayOrderComparator<T> implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        return ComparisonsKt.compareValues(((MenuItem)first).getDisplayOrder(), ((MenuItem)second).getDisplayOrder());
    }
}
