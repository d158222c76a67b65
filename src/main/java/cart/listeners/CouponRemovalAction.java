/*
 * Wraps a keyboard-hiding step as a Kotlin one-argument function. The argument is cast to
 * BaseActivity, so passing any other type throws ClassCastException.
 */
package cart.listeners;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on the hosting BaseActivity before the applied coupon is removed: the keyboard of the
 * coupon field is closed.
 */
public final class CouponRemovalAction extends Lambda implements Function1 {
    public CouponRemovalAction() {
        // Arity 1 for the Kotlin Lambda base, matching the single invoke argument.
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // A null argument throws here, before the cast.
        Intrinsics.checkNotNullParameter(object, "it");
        BaseActivity.hideKeyboard((BaseActivity) object);
        return Unit.INSTANCE;
    }
}
