package modifiers;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Iterator;

/**
 * The modifier choices of a menu item (its burger modifiers group).
 */
public final class ModifierHelper {
    private ModifierHelper() {
    }

    public static int getModifierCount(MenuItem menuItem) {
        return menuItem.getBurgerModifiers().getModifierItems().size();
    }

    public static Iterator<ModifierItem> getModifierIterator(MenuItem menuItem) {
        return menuItem.getBurgerModifiers().getModifierItems().iterator();
    }
}
