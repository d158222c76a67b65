/*
 * A one-argument Kotlin function object that holds a message; when invoked with a BaseActivity it
 * shows that message through showAlertDialog and returns Unit.
 */
package com.ixravel.notification.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowAlertAction extends Lambda implements Function1 {
    public final String message;

    @Override
    public Object invoke(Object p) {
        Intrinsics.checkNotNullParameter(p, "it");
        ((BaseActivity)p)
    .showAlertDialog("", message);
        return Unit.INSTANCE;
    }

    public ShowAlertAction(String str) {
        super(1);
        this.message = str;
    }
}
