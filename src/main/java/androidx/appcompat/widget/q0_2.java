/*
 * Static helpers for a menu item's drink choices and modifier quantities.
 */
package androidx.appcompat.widget;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Iterator;

/**
 * The app's own small helpers that its callers name under this class.
 */
public final class q0_2 {
    private q0_2() {
    }

    /**
     * The drink choices of a menu item.
     */
    public static Iterator<ModifierItem> g(MenuItem menuItem) {
        // The chain needs the item to have drinks with a modifier list; the iterator walks that
        // live list.
        return menuItem.getDrinks().getModifierItems().iterator();
    }

    /**
     * The count plus the modifier's quantity, e.g. c(item of quantity 2, 1) gives 3.
     */
    public static int c(ModifierItem modifierItem, int count) {
        // The count passed in is a running total, so a loop can fold each modifier's quantity into
        // it.
        return modifierItem.getAttributes().getQuantity() + count;
    }
}
