/*
 * RxJava predicate that reports whether a location id equals the given store's id, comparing the
 * two as strings. For example, Integer 42 matches a store id "42". It is used in
 * StoreModifierFilter, in mode 1 for raw item exclusions and mode 2 for stringified group
 * exclusions.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.Store;

public final class StoreIdMatcher implements io.reactivex.functions.Predicate {
    public final Store store;
    public final int mode;

    public StoreIdMatcher(Store store, int mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public final boolean test(Object o) {
        // A value of the wrong type for the mode fails with ClassCastException, and a null value
        // fails with NullPointerException.
        final int type = this.mode;
        boolean matches;
        final Store s = this.store;
        // modes 0 and 1 receive the location id as an Integer, any other mode as a String
        switch (type) {
            case 0: {
                Integer item = (Integer) o;
                matches = item.toString().equals(s.getId());
                break;
            }
            case 1: {
                Integer item = (Integer) o;
                matches = item.toString().equals(s.getId());
                break;
            }
            default: {
                String item = (String) o;
                matches = item.equals(s.getId());
                break;
            }
        }
        return matches;
    }
}
