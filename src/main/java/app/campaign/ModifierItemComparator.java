/*
 * Orders ModifierItem objects ascending by the display order in their attributes, which puts each
 * group's modifiers in the order the placeholder listed them.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ModifierItem t1 = (ModifierItem) o1;
        ModifierItem t2 = (ModifierItem) o2;
        return t1.getAttributes().getDisplayOrder() - t2.getAttributes().getDisplayOrder();
    }
}
