/*
 * Sorts allergens ascending by attribute display order; orders 7 and 3 give 4, putting the second
 * first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public class AllergenSortComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        return ((Allergen) obj).getAttributes().getDisplayOrder() - ((Allergen) obj2).getAttributes().getDisplayOrder();
    }
}
