/*
 * Sorts modifier groups by ascending display order: the difference of the two values decides, so
 * orders 3 and 3 give 0 and compare equal.
 */
package app.orders;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupDisplayOrderComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        ModifierGroup modifierGroup = (ModifierGroup) obj;
        ModifierGroup modifierGroup2 = (ModifierGroup) obj2;

        return modifierGroup.getAttributes().getDisplayOrder() - modifierGroup2.getAttributes().getDisplayOrder();
    }
}
