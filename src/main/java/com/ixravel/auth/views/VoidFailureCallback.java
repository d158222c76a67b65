/*
 * A shared one-argument Kotlin function that casts its argument to Void and returns Unit, so any
 * value passed through it is discarded.
 */
package com.ixravel.auth.views;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class VoidFailureCallback extends Lambda implements Function1 {
    public static final VoidFailureCallback INSTANCE = new VoidFailureCallback();

    public VoidFailureCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Void it = (Void) obj;
        return Unit.INSTANCE;
    }
}
