/*
 * Runs with the host activity, closes its open dialogs and then shows the stored message as a
 * short toast. A null argument passes the cast but fails the non-null check, before any dialog is
 * closed.
 */
package com.ixravel.cart.views;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowToastAction extends Lambda implements Function1 {
    public final String $message;

    public ShowToastAction(String message) {
        super(1);
        this.$message = message;
    }

    @Override
    public final Object invoke(Object it) {
        it = (BaseActivity) it;
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseActivity) it).dismissDialogs();
        Toast.makeText((BaseActivity) it, this.$message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
