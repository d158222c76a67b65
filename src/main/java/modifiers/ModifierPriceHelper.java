/*
 * Reads a menu item's fries modifiers, and a single modifier's price, straight from the model.
 */
package modifiers;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Iterator;

/**
 * The fries choices of a menu item.
 */
public final class ModifierPriceHelper {
    private ModifierPriceHelper() {
    }

    public static Iterator<ModifierItem> getFriesIterator(MenuItem menuItem) {
        return menuItem.getFries().getModifierItems().iterator();
    }

    /** A modifier's own price. */
    public static Double getPrice(ModifierItem modifierItem) {
        // The attributes' price as a Double, with no quantity applied.
        return modifierItem.getAttributes().getPrice();
    }
}
