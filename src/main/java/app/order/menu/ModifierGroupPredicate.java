package app.order.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import functional.ItemPredicate;

import items.ModifierListFlattener;

import locations.ExcludedLocationFilter;

import menu.ModifierMapping;

import operators.AnyMatch;
import operators.FilterStream;
import operators.MapStream;

import selection.SizeSelectionListener;

import stream.ItemStream;

/**
 * Type 0 tests a MenuItem and any other type tests a ModifierGroup.
 */
public final class ModifierGroupPredicate implements ItemPredicate {

    public final int type;
    public final String expected;

    @Override
    public final boolean test(final Object obj) {
        switch (this.type) {
            case 0: {
                // Type 0 checks a menu item, testing each of its modifier groups with type 1
                final String code = this.expected;
                final ItemStream groups = ItemStream.from(((MenuItem) obj).getModifierGroups());
                final FilterStream filteredGroups = new FilterStream<>(groups, ModifierMapping.INSTANCE);
                return (Boolean) new AnyMatch<>(filteredGroups, new ModifierGroupPredicate(code, 1)).get();
            }
            default: {
                // A group matches if the code appears among its excluded location values, or if
                // any of its filtered modifier items matches the size check.
                final String code = this.expected;
                final ModifierGroup group = (ModifierGroup) obj;
                final ItemStream excludedLocations = ItemStream.from(group.getAttributes().getExcludedLocations());
                final MapStream locationValues = new MapStream<>(excludedLocations, ExcludedLocationFilter.INSTANCE);
                // Each excluded location is mapped to a value first, so the comparison is exact
                // and case-sensitive on that value.
                final boolean excluded = (Boolean) new AnyMatch<>(locationValues, new StringEqualsPredicate(code, 0)).get();
                final ItemStream modifierItems = ItemStream.from(group.getModifierItems());
                final FilterStream filteredItems = new FilterStream<>(modifierItems, ModifierListFlattener.INSTANCE);
                final boolean matched = (Boolean) new AnyMatch<>(filteredItems, new SizeSelectionListener(code, 15)).get();
                // Both checks always run; there is no short circuit between them.
                return excluded || matched;
            }
        }
    }

    public ModifierGroupPredicate(final String string, final int type) {
        this.type = type;
        this.expected = string;
    }
}
