/*
 * Same steps as OpenMainCartAction, but for NavigationActivity: the cart item count from AppCache
 * goes to setTabIndex. An activity of another type fails the cast with ClassCastException.
 */
package com.ixravel.cart.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.AppCache;

import com.ixravel.main.NavigationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class OpenNavigationCartAction extends Lambda implements Function1 {
    public OpenNavigationCartAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ((NavigationActivity) it).setTabIndex(AppCache.getInstance().getCartItemCount());
        return Unit.INSTANCE;
    }
}
