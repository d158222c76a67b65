/*
 * A one-argument function object that is handed the host activity. A null argument makes the
 * Intrinsics check throw, and an argument that is not a BaseActivity fails the cast. It always
 * returns Unit.
 */
package com.ixravel.cart.views;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on the hosting BaseActivity once a coupon is applied: the loading dialog of the coupon
 * request is closed.
 */
public final class CartFragment$CouponAppliedAction extends Lambda implements Function1 {
    public CartFragment$CouponAppliedAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseActivity) it).dismissDialogs();
        return Unit.INSTANCE;
    }
}
