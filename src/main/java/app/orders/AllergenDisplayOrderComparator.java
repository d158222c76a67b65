/*
 * Orders allergens ascending by display order: for display orders 2 and 5 the result is -3, so the
 * first sorts earlier.
 */
package app.orders;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenDisplayOrderComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        Allergen allergen = (Allergen) obj;
        Allergen allergen2 = (Allergen) obj2;

        return allergen.getAttributes().getDisplayOrder() - allergen2.getAttributes().getDisplayOrder();
    }
}
