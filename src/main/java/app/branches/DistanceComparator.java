/*
 * Orders stores by distance, nearest first, comparing distances rounded to whole units.
 */
package app.branches;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Comparator;

/**
 * Custom Distance Sorting
 */
public final class DistanceComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Store s1 = (Store) o1;
        Store s2 = (Store) o2;

        // Example: 1200.4 and 850.6 round to 1200 and 851, giving 349, so the 850.6 store sorts
        // first. Distances that round to the same value compare as 0.
        return (int) Math.round(s1.getAttributes().getDistance()) - (int) Math.round(s2.getAttributes().getDistance());
    }
}
