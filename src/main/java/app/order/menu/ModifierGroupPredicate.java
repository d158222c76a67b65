/*
 * RxJava predicate with two modes chosen by type: 0 tests a MenuItem, and any other value tests a
 * ModifierGroup, both against the expected string. The item mode builds a group-mode instance over
 * the item's filtered groups, so an item passes when at least one group passes. Each check runs a
 * synchronous Observable and waits for it with blockingGet, so test returns on the calling thread.
 */
package app.order.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import app.order.menu.ModifierListFlattener;

import locations.ExcludedLocationFilter;

import app.order.menu.ModifierMapping;


import app.order.menu.SizeSelectionListener;


public final class ModifierGroupPredicate implements Predicate {

    public final int type;
    public final String expected;

    @Override
    public final boolean test(final Object obj) {
        switch (this.type) {
            case 0: {
                // Type 0 checks a menu item, testing each of its modifier groups with type 1
                final String code = this.expected;
                final Observable groups = Observable.fromIterable(((MenuItem) obj).getModifierGroups());
                final Observable filteredGroups = groups.filter(ModifierMapping.INSTANCE);
                // Stops at the first passing group. An item with no groups left after the filter
                // gives false.
                return (Boolean) filteredGroups.any(new ModifierGroupPredicate(code, 1)).blockingGet();
            }
            default: {
                final String code = this.expected;
                final ModifierGroup group = (ModifierGroup) obj;
                final Observable excludedLocations = Observable.fromIterable(group.getAttributes().getExcludedLocations());
                final Observable locationValues = excludedLocations.map(ExcludedLocationFilter.INSTANCE);
                final boolean excluded = (Boolean) locationValues.any(new StringEqualsPredicate(code, 0)).blockingGet();
                final Observable modifierItems = Observable.fromIterable(group.getModifierItems());
                final Observable filteredItems = modifierItems.filter(ModifierListFlattener.INSTANCE);
                final boolean matched = (Boolean) filteredItems.any(new SizeSelectionListener(code, 15)).blockingGet();
                // Both searches finish before the OR, so the modifier items are scanned even when
                // an excluded location already matched. The group passes if either search finds a
                // match.
                return excluded || matched;
            }
        }
    }

    public ModifierGroupPredicate(final String string, final int type) {
        this.type = type;
        this.expected = string;
    }
}
