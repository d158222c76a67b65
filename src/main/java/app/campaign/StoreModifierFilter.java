/*
 * Applies location exclusions to modifiers for the order's store. As a Function it maps a modifier
 * group to a list: empty with no store, the group's getModifiers result when the group excludes
 * the store, and otherwise its modifier items filtered by StoreModifierMapper.test. As a Predicate
 * it reports whether one modifier item lists the store among its excluded locations.
 * StoreModifierMapper mirrors this logic, and each uses the other's predicate.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;


public final class StoreModifierFilter implements io.reactivex.functions.Predicate, io.reactivex.functions.Function {
    public final Store store;

    public StoreModifierFilter(Store store) {
        this.store = store;
    }

    @Override
    public final boolean test(Object o) {
        final Store orderStore = this.store;
        final ModifierItem modifierItem = (ModifierItem) o;
        // blockingGet waits for any, which stops at the first match and yields false for an empty
        // list; ids are cast to Integer by mode 1.
        return (Boolean) io.reactivex.Observable.fromIterable(modifierItem.getAttributes().getExcludedLocations())
                .any(
                        new StoreIdMatcher(orderStore, 1)
                )
                .blockingGet();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object o) {
        final Store orderStore = this.store;
        final ModifierGroup modifierGroup = (ModifierGroup) o;
        if (orderStore == null) {
            return new ArrayList<>();
        } else {
            boolean storeExcluded = (Boolean) io.reactivex.Observable.fromIterable(modifierGroup.getExcludedLocations()).map(
                    String::valueOf
            ).any(
                    new StoreIdMatcher(orderStore, 2)
            ).blockingGet();
            // The filter keeps items whose own excluded locations contain this store, per
            // StoreModifierMapper.test.
            return storeExcluded
                    ? modifierGroup.getModifiers()
                    : io.reactivex.Observable.fromIterable(modifierGroup.getModifierItems())
                        .filter(new StoreModifierMapper(orderStore))
                        .toList()
                        .blockingGet();
        }
    }
}
