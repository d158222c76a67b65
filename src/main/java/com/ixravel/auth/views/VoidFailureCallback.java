package com.ixravel.auth.views;

import functions.UnaryFunction;

import jvmsupport.LambdaBase;

import stdlib.UnitValue;

/**
 * No-op callback for the Void result of SMS consent; it returns unit and has no side effects.
 */
public final class VoidFailureCallback extends LambdaBase implements UnaryFunction {
    public static final VoidFailureCallback INSTANCE = new VoidFailureCallback();

    public VoidFailureCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Void it = (Void) obj;
        return UnitValue.INSTANCE;
    }
}
