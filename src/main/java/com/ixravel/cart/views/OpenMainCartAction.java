/*
 * Casts its argument to MainActivity and calls setTabIndex with the cart item count from AppCache.
 * Any other activity passes the non-null check, then throws ClassCastException at the cast.
 */
package com.ixravel.cart.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.AppCache;

import com.ixravel.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class OpenMainCartAction extends Lambda implements Function1 {
    public OpenMainCartAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ((MainActivity) it).setTabIndex(AppCache.getInstance().getCartItemCount());
        return Unit.INSTANCE;
    }
}
