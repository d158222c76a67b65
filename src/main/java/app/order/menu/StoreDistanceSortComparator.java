/*
 * Comparator that sorts stores from the smallest distance value up, using the distance's own
 * compareTo.
 */
package app.order.menu;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Comparator;

public final class StoreDistanceSortComparator implements Comparator {

    @Override
    public final int compare(final Object obj, final Object obj2) {
        final Store storeDbL10n = (Store) obj;
        final Store storeDbL10n2 = (Store) obj2;
        // Either store being null, or having null attributes or a null distance, throws
        // IllegalStateException. The sort then stops with that exception instead of ordering the
        // rest.
        if (storeDbL10n == null || storeDbL10n.getAttributes() == null || storeDbL10n.getAttributes().getDistance() == null || storeDbL10n2 == null || storeDbL10n2.getAttributes() == null || storeDbL10n2.getAttributes().getDistance() == null) {
            throw new IllegalStateException("One or more required objects or attributes are null.");
        } else {
            return storeDbL10n.getAttributes().getDistance().compareTo(storeDbL10n2.getAttributes().getDistance());
        }
    }
}
