/*
 * Orders stores by distance, ascending in the natural order of the distance values.
 */
package app.order.menu;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Comparator;

public final class StoreDistanceComparator implements Comparator {

    @Override
    public final int compare(final Object obj, final Object obj2) {
        final Store store = (Store) obj;
        final Store store2 = (Store) obj2;
        // A null store, null attributes or null distance on either side throws
        // IllegalStateException, so sorting a list with any unknown distance fails instead of
        // placing that store.
        if (store == null || store.getAttributes() == null || store.getAttributes().getDistance() == null || store2 == null || store2.getAttributes() == null || store2.getAttributes().getDistance() == null) {
            throw new IllegalStateException("One or more required objects or attributes are null.");
        } else {
            return store.getAttributes().getDistance().compareTo(store2.getAttributes().getDistance());
        }
    }
}
