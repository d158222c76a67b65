/*
 * Supplies a fragment's argument Bundle on demand for NavArgsLazy: invoke returns getArguments()
 * when it is present.
 */
package com.ixravel.notification.views;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment with no arguments fails with IllegalStateException whose message names that
        // fragment.
        throw new IllegalStateException(c_2.j("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }
}
