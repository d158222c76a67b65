package com.ixravel.cart.views;

import ap.Intrinsics;
import ap.Lambda;

import com.ixravel.base.BaseActivity;

import no.Unit;

import zo.Function1;

/**
 * Runs against the hosting BaseActivity. Dismisses any open dialog first, so the alert never
 * stacks on a loading dialog.
 */
public final class ShowAlertAction extends Lambda implements Function1 {
    public final String $message;

    public ShowAlertAction(String message) {
        super(1);
        this.$message = message;
    }

    @Override
    public final Object invoke(Object it) {
        // Cast fails with ClassCastException if the host is not a BaseActivity.
        it = (BaseActivity) it;
        Intrinsics.f(it, "it");
        ((BaseActivity) it).dismissDialogs();
        ((BaseActivity) it).showAlertDialog("", this.$message);
        return Unit.INSTANCE;
    }
}
