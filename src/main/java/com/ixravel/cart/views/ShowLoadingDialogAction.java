package com.ixravel.cart.views;

import ap.Intrinsics;
import ap.Lambda;

import com.ixravel.base.BaseActivity;

import no.Unit;

import zo.Function1;

/**
 * Shows the activity's loading dialog. The host must be a BaseActivity.
 */
public final class ShowLoadingDialogAction extends Lambda implements Function1 {
    public ShowLoadingDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.f(it, "it");
        ((BaseActivity) it).showLoadingDialog();
        return Unit.INSTANCE;
    }
}
