package app.campaign;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import p9.s_2;

/**
 * Filters modifier items and maps modifier groups by whether the order store is excluded.
 */
public final class StoreModifierFilter implements mn.d_2, mn.c_2 {
    public final Store store;

    public StoreModifierFilter(Store store) {
        this.store = store;
    }

    @Override
    public final boolean f(Object o) {
        final Store orderStore = this.store;
        final ModifierItem modifierItem = (ModifierItem) o;
        // Mode 1 expects Integer location ids on the item.
        return (Boolean) jn.i_2.g(modifierItem.getAttributes().getExcludedLocations())
                .c(
                        new StoreIdMatcher(orderStore, 1)
                )
                .f();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object o) {
        final Store orderStore = this.store;
        final ModifierGroup modifierGroup = (ModifierGroup) o;
        // No store gives an empty list for the group.
        if (orderStore == null) {
            return new ArrayList<>();
        } else {
            boolean storeExcluded = (Boolean) jn.i_2.g(modifierGroup.getExcludedLocations()).h(
                    s_2.Q
            ).c(
                    new StoreIdMatcher(orderStore, 2)
            ).f();
            return storeExcluded
                    ? modifierGroup.getModifiers()
                    : jn.i_2.g(modifierGroup.getModifierItems())
                        .d(new StoreModifierMapper(orderStore))
                        .j()
                        .f();
        }
    }
}
