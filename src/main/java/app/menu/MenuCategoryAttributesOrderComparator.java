/*
 * Orders menu categories ascending by the display order held in their attributes; orders 5 and 2
 * give 3, so the second leads.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public class MenuCategoryAttributesOrderComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        return ((MenuCategory) obj).getAttributes().getDisplayOrder() - ((MenuCategory) obj2).getAttributes().getDisplayOrder();
    }
}
