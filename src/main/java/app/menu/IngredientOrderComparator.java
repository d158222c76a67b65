/*
 * Sorts ingredients ascending by attribute display order; equal orders give 0 and leave the pair's
 * relative order to the sort.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public class IngredientOrderComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        return ((Ingredient) obj).getAttributes().getDisplayOrder() - ((Ingredient) obj2).getAttributes().getDisplayOrder();
    }
}
