/*
 * A shared singleton used as a task success listener through a method reference. It casts the
 * result to Void and returns Unit.
 */
package com.ixravel.auth.views;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class VoidSuccessCallback extends Lambda implements Function1 {
    public static final VoidSuccessCallback INSTANCE = new VoidSuccessCallback();

    public VoidSuccessCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Void it = (Void) obj;
        return Unit.INSTANCE;
    }
}
