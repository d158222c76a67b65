/*
 * Orders ModifierGroup objects ascending by the display order in their attributes, which sets the
 * order of an item's non-size modifier groups.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ModifierGroup t1 = (ModifierGroup) o1;
        ModifierGroup t2 = (ModifierGroup) o2;
        return t1.getAttributes().getDisplayOrder() - t2.getAttributes().getDisplayOrder();
    }
}
