/*
 * Casts its argument to BaseActivity and shows that activity's loading dialog. Unlike most actions
 * here, it does not close open dialogs first.
 */
package com.ixravel.cart.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowLoadingDialogAction extends Lambda implements Function1 {
    public ShowLoadingDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseActivity) it).showLoadingDialog();
        return Unit.INSTANCE;
    }
}
