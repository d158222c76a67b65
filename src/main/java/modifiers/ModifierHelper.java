package modifiers;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Iterator;

/**
 * The size choices of a menu item.
 */
public final class ModifierHelper {
    private ModifierHelper() {
    }

    public static int getModifierCount(MenuItem menuItem) {
        return menuItem.getSizes().getModifierItems().size();
    }

    public static Iterator<ModifierItem> getModifierIterator(MenuItem menuItem) {
        return menuItem.getSizes().getModifierItems().iterator();
    }
}
