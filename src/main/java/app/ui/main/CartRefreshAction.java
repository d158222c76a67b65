/*
 * Function of one argument that casts it to a CartFragment and tells that fragment's presenter to
 * reload the cart, returning Unit.
 */
package app.ui.main;

import app.campaign.CartPresenter;

import com.ixravel.cart.views.CartFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CartRefreshAction extends Lambda implements Function1 {
    public CartRefreshAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CartPresenter cartPresenter = ((CartFragment) it).presenter;
        if (cartPresenter == null) {
            // An unset presenter raises the uninitialized-property exception instead of reaching
            // reloadCart.
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }
        cartPresenter.reloadCart();
        return Unit.INSTANCE;
    }
}
