/*
 * A one-argument Kotlin function object that takes a NavigationActivity, hides its title and
 * returns Unit; the notifications screen invokes it when the loaded list comes back empty.
 */
package com.ixravel.notification.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.main.NavigationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class HideNavigationProgressAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p) {
        Intrinsics.checkNotNullParameter(p, "it");
        ((NavigationActivity)p)
    .setTitleVisible(false);
        return Unit.INSTANCE;
    }

    public HideNavigationProgressAction() {
        super(1);
    }
}
