/*
 * Reads a menu item's size modifiers, and writes a modifier's price and quantity into an order
 * JSON object.
 */
package modifiers;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Locale;

/**
 * The size choices of a menu item.
 */
public final class ModifierHelper {
    private ModifierHelper() {
    }

    public static int getModifierCount(MenuItem menuItem) {
        // Both readers need the item to have a sizes group, since getSizes() is dereferenced
        // without a check.
        return menuItem.getSizes().getModifierItems().size();
    }

    public static Iterator<ModifierItem> getModifierIterator(MenuItem menuItem) {
        return menuItem.getSizes().getModifierItems().iterator();
    }

    /**
     * Puts a modifier's price (the arguments formatted with the pattern, read back as a number)
     * and its quantity into an order body object under the given keys.
     */
    public static void addPriceAndQuantity(Locale locale, String format, Object[] args, JsonObject object, String priceKey, ModifierItem modifierItem, String quantityKey) {
        // The price goes through text: it is formatted with the locale, then parsed back. With
        // Locale.US, "%.2f" and 3.456, the text is 3.46 and so is the stored number, so the price
        // is rounded to the pattern's precision.
        object.addProperty(priceKey, Double.parseDouble(String.format(locale, format, args)));
        object.addProperty(quantityKey, modifierItem.getAttributes().getQuantity());
    }
}
