/*
 * A Kotlin Function1 that keeps the CartFragment it acts on. Invoking it only checks that the
 * argument is non-null, ignores its value, and calls the fragment's goToOrderType with true.
 */
package cart.listeners;

import com.ixravel.cart.views.CartFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Checkout of a pickup, curbside or dine-in order whose store was not confirmed yet: the order
 * type screen opens to confirm it, and checkout goes on when the user comes back ready.
 */
public final class PlaceOrderLambda extends Lambda implements Function1 {
    public final CartFragment fragment;

    public PlaceOrderLambda(CartFragment cartFragment) {
        // Arity 1 for the Kotlin Lambda base, matching invoke's single argument.
        super(1);
        this.fragment = cartFragment;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter(object, "it");
        this.fragment.goToOrderType(true);
        return Unit.INSTANCE;
    }
}
