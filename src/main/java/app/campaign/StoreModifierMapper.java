package app.campaign;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

/**
 * For a modifier group, returns all modifiers when the order store is in the group's excluded
 * locations, otherwise the items kept by StoreModifierFilter.
 */
public final class StoreModifierMapper implements mn.c_2, mn.d_2 {
    public final Store store;

    public StoreModifierMapper(Store store) {
        this.store = store;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object o) {
        final Store orderStore = this.store;
        final ModifierGroup modifierGroup = (ModifierGroup) o;
        // With no store the group yields an empty list instead of its modifiers.
        if (orderStore == null) {
            return new ArrayList<>();
        } else {
            boolean storeExcluded = (Boolean) jn.i_2.g(modifierGroup.getExcludedLocations())
                    .h(x9.n_2.O)
                    .c(new StoreLocationMatcher(orderStore, 0))
                    .f();
            return storeExcluded
                    ? modifierGroup.getModifiers()
                    : jn.i_2.g(modifierGroup.getModifierItems())
                        .d(new StoreModifierFilter(orderStore))
                        .j()
                        .f();
        }
    }

    @Override
    public final boolean f(Object o) {
        final Store orderStore = this.store;
        final ModifierItem modifierItem = (ModifierItem) o;
        boolean storeExcluded = (Boolean) jn.i_2.g(modifierItem.getAttributes().getExcludedLocations())
                .c(new StoreLocationMatcher(orderStore, 2))
                .f();
        if (storeExcluded) {
            // Returns true only when the item lists the store as excluded.
            return storeExcluded;
        } else {
            return false;
        }
    }
}
