/*
 * Sorts modifier items by ascending display order, returning the first value minus the second, so
 * 1 versus 6 gives -5.
 */
package app.orders;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemDisplayOrderComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        ModifierItem modifierItem = ((ModifierItem) obj);
        ModifierItem modifierItem2 = ((ModifierItem) obj2);

        return modifierItem.getAttributes().getDisplayOrder() - modifierItem2.getAttributes().getDisplayOrder();
    }
}
