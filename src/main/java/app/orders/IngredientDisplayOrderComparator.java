/*
 * Orders ingredients ascending by display order by subtracting the second value from the first; 4
 * versus 1 gives 3, placing the second first.
 */
package app.orders;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientDisplayOrderComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        Ingredient ingredient = ((Ingredient) obj);
        Ingredient ingredient2 = ((Ingredient) obj2);

        return ingredient.getAttributes().getDisplayOrder() - ingredient2.getAttributes().getDisplayOrder();
    }
}
