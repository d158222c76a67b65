/*
 * Orders Ingredient objects ascending by the display order in their attributes, so the smallest
 * value comes first when ingredient lists are sorted.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Ingredient t1 = (Ingredient) o1;
        Ingredient t2 = (Ingredient) o2;
        return t1.getAttributes().getDisplayOrder() - t2.getAttributes().getDisplayOrder();
    }
}
