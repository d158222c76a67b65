/*
 * A stateless filter predicate, shared through INSTANCE, that passes a modifier item only when its
 * attributes mark it selected.
 */
package app.order.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import io.reactivex.functions.Predicate;

/**
 * Keeps the modifier items the customer chose.
 */
public final class ModifierListFlattener implements Predicate<ModifierItem> {
    public static final ModifierListFlattener INSTANCE = new ModifierListFlattener();

    @Override
    public boolean test(ModifierItem item) {
        return item.getAttributes().isSelected();
    }
}
