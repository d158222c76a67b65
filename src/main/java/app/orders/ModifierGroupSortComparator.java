/*
 * Compares modifier groups by display order, lower first; 7 against 2 yields 5, so the second
 * group is placed before the first.
 */
package app.orders;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupSortComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        ModifierGroup modifierGroup = (ModifierGroup)obj;
        ModifierGroup modifierGroup2 = (ModifierGroup)obj2;

        return modifierGroup.getAttributes().getDisplayOrder() - modifierGroup2.getAttributes().getDisplayOrder();
    }
}
