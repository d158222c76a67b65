/*
 * A one-argument Kotlin function object that takes a MainActivity, hides its header and returns
 * Unit; the notifications screen invokes it when a loaded list is empty.
 */
package com.ixravel.notification.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class HideMainProgressAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p) {
        Intrinsics.checkNotNullParameter(p, "it");
        ((MainActivity)p)
    .setHeaderVisible(false);
        return Unit.INSTANCE;
    }

    public HideMainProgressAction() {
        super(1);
    }
}
