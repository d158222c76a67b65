/*
 * Orders allergens ascending by their attributes' display order; orders 2 and 5 give -3, so the
 * first sorts earlier.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public class AllergenAttributesOrderComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        return ((Allergen) obj).getAttributes().getDisplayOrder() - ((Allergen) obj2).getAttributes().getDisplayOrder();
    }
}
