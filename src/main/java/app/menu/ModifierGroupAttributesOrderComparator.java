/*
 * Orders modifier groups ascending by their attributes' display order; orders 6 and 2 give 4, so
 * the second leads.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public class ModifierGroupAttributesOrderComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        return ((ModifierGroup) obj).getAttributes().getDisplayOrder() - ((ModifierGroup) obj2).getAttributes().getDisplayOrder();
    }
}
