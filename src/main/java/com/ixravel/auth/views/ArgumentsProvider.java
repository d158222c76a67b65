/*
 * Supplies a fragment's arguments Bundle as a zero-argument Kotlin function, which GuestFragment
 * passes to NavArgsLazy. When getArguments() returns null, invoking it throws
 * IllegalStateException with the fragment appended to the message.
 */
package com.ixravel.auth.views;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(c_2.j("Fragment ").append(fragment).append(" has null arguments").toString());
        }
        return arguments;
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
