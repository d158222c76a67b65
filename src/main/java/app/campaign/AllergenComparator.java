/*
 * Orders Allergen objects ascending by the display order in their attributes, so the smallest
 * value sorts first when allergen lists are sorted.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Allergen t1 = (Allergen) o1;
        Allergen t2 = (Allergen) o2;
        return t1.getAttributes().getDisplayOrder() - t2.getAttributes().getDisplayOrder();
    }
}
