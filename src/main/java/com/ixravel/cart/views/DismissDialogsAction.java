/*
 * Takes the host activity, closes whatever dialogs it has open and returns Unit. Casting the
 * argument to BaseActivity throws ClassCastException for any other type.
 */
package com.ixravel.cart.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DismissDialogsAction extends Lambda implements Function1 {
    public DismissDialogsAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        it = (BaseActivity) it;
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseActivity) it).dismissDialogs();
        return Unit.INSTANCE;
    }
}
