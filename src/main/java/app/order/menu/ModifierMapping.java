/*
 * A stateless predicate, shared through INSTANCE, over a group's items. It stops at the first
 * selected item, and a group with no items fails the test.
 */
package app.order.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import io.reactivex.functions.Predicate;

/**
 * Keeps the modifier groups of a cart item in which the customer chose something.
 */
public final class ModifierMapping implements Predicate<ModifierGroup> {
    public static final ModifierMapping INSTANCE = new ModifierMapping();

    @Override
    public boolean test(ModifierGroup group) {
        for (ModifierItem item : group.getModifierItems()) {
            if (item.getAttributes().isSelected()) {
                return true;
            }
        }
        return false;
    }
}
