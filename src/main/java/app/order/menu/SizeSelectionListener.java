/*
 * One class serves two Rx roles, chosen by the kind it was built with, and the type of owner
 * depends on that kind.
 */
package app.order.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * Two steps of the store check of the cart on the order type screen, told apart by kind:
 * 15 tests a chosen modifier item against the store id it holds (true when the store does not
 * offer it); 14 takes the answer of that check over the whole cart for the presenter it holds.
 */
public final class SizeSelectionListener implements Consumer<Boolean>, Predicate<Object> {
    public final Object owner;
    public final int kind;

    public SizeSelectionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * owner must be the store id as a String. For example, an item excluded at stores 12 and 30,
     * tested with owner 30, yields true, so that item counts as unavailable there.
     */
    @Override
    public boolean test(Object item) {
        // Kind 15: owner is the store id.
        return ((ModifierItem) item).getAttributes().getExcludedLocations().contains((String) owner);
    }

    @Override
    public void accept(Boolean anyExcluded) {
        // Kind 14: the answer is not kept; the items the store can't sell are collected by the
        // availability task (DispatchTask kind 5) that the presenter starts beside this check.
    }
}
