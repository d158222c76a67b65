/*
 * Counterpart of StoreModifierFilter with the roles swapped. As a Function it turns a modifier
 * group into the modifiers to list for a store, and as a Predicate it checks one modifier item's
 * excluded locations against the store. Group ids are stringified and matched with
 * StoreLocationMatcher mode 0; item ids are matched as Integers with mode 2.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

public final class StoreModifierMapper implements io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    public final Store store;

    public StoreModifierMapper(Store store) {
        this.store = store;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object o) {
        final Store orderStore = this.store;
        final ModifierGroup modifierGroup = (ModifierGroup) o;
        // No store means no modifiers, so an empty mutable list is returned.
        if (orderStore == null) {
            return new ArrayList<>();
        } else {
            boolean storeExcluded = (Boolean) io.reactivex.Observable.fromIterable(modifierGroup.getExcludedLocations())
                    .map(String::valueOf)
                    .any(new StoreLocationMatcher(orderStore, 0))
                    .blockingGet();
            // Example: with store id "7" and group exclusions [7], getModifiers is returned
            // unchanged. With [3], only items whose own exclusions contain 7 are kept, through
            // StoreModifierFilter.test.
            return storeExcluded
                    ? modifierGroup.getModifiers()
                    : io.reactivex.Observable.fromIterable(modifierGroup.getModifierItems())
                        .filter(new StoreModifierFilter(orderStore))
                        .toList()
                        .blockingGet();
        }
    }

    @Override
    public final boolean test(Object o) {
        final Store orderStore = this.store;
        final ModifierItem modifierItem = (ModifierItem) o;
        boolean storeExcluded = (Boolean) io.reactivex.Observable.fromIterable(modifierItem.getAttributes().getExcludedLocations())
                .any(new StoreLocationMatcher(orderStore, 2))
                .blockingGet();
        // Both branches return the value of storeExcluded, so the result is simply whether the
        // item excludes this store.
        if (storeExcluded) {
            return storeExcluded;
        } else {
            return false;
        }
    }
}
