package com.ixravel.auth.views;

import functions.UnaryFunction;

import jvmsupport.LambdaBase;

import stdlib.UnitValue;

/**
 * Success listener for SMS consent that takes the Void result and does nothing.
 */
public final class VoidSuccessCallback extends LambdaBase implements UnaryFunction {
    public static final VoidSuccessCallback INSTANCE = new VoidSuccessCallback();

    public VoidSuccessCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Void it = (Void) obj;
        return UnitValue.INSTANCE;
    }
}
