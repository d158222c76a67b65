/*
 * Runs with the host activity. It closes open dialogs first, then shows an alert with an empty
 * title and the stored message, so the new alert never sits on top of an older one.
 */
package com.ixravel.cart.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowAlertAction extends Lambda implements Function1 {
    public final String $message;

    public ShowAlertAction(String message) {
        super(1);
        this.$message = message;
    }

    @Override
    public final Object invoke(Object it) {
        it = (BaseActivity) it;
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseActivity) it).dismissDialogs();
        ((BaseActivity) it).showAlertDialog("", this.$message);
        return Unit.INSTANCE;
    }
}
