package com.ixravel.cart.views;

import ap.Intrinsics;
import ap.Lambda;

import com.ixravel.base.BaseActivity;

import no.Unit;

import zo.Function1;

/**
 * Closes every dialog the hosting BaseActivity is showing.
 */
public final class DismissDialogsAction extends Lambda implements Function1 {
    public DismissDialogsAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        it = (BaseActivity) it;
        Intrinsics.f(it, "it");
        ((BaseActivity) it).dismissDialogs();
        return Unit.INSTANCE;
    }
}
