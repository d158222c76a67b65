/*
 * RxJava predicate that is true when a location id equals the store's id as text.
 * StoreModifierMapper uses it to tell whether the store appears in an excluded-locations list.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.Store;

public final class StoreLocationMatcher implements io.reactivex.functions.Predicate {
    public final Store store;
    public final int mode;

    public StoreLocationMatcher(Store store, int mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public final boolean test(Object o) {
        // Mode 0 pairs with lists already mapped through String::valueOf, while mode 2 receives
        // raw Integer ids. A value of the other type throws ClassCastException.
        final int type = this.mode;
        boolean shouldExclude;
        final Store s = this.store;
        // mode 0 receives the location id as a String, any other mode as an Integer
        switch (type) {
            case 0: {
                String item = (String) o;
                shouldExclude = item.equals(s.getId());
                break;
            }
            case 1: {
                Integer item = (Integer) o;
                shouldExclude = item.toString().equals(s.getId());
                break;
            }
            default: {
                Integer item = (Integer) o;
                shouldExclude = item.toString().equals(s.getId());
                break;
            }
        }
        return shouldExclude;
    }
}
