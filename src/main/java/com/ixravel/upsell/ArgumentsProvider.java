/*
 * Wraps a fragment as a zero-argument function that returns its argument bundle on each call, so
 * navigation arguments can be read lazily. It throws an IllegalStateException naming the fragment
 * when that fragment has no arguments.
 */
package com.ixravel.upsell;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @org.jetbrains.annotations.NotNull
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(c_2.j("Fragment ").append(this.fragment).append(" has null arguments").toString());
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}
