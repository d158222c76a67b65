/*
 * Supplier that returns the fragment's arguments bundle. When the bundle is null it throws
 * IllegalStateException naming the fragment, so callers can read arguments without handling null
 * themselves.
 */
package com.ixravel.cart.views;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RequireArgumentsProvider extends Lambda implements Function0 {
    public final Fragment $this_requireArguments;

    public RequireArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_requireArguments = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.$this_requireArguments.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            // The message is "Fragment ", then the fragment's toString(), then " has null
            // arguments".
            StringBuilder message = c_2.j("Fragment ");
            message.append(this.$this_requireArguments);
            message.append(" has null arguments");
            throw new IllegalStateException(message.toString());
        }
    }
}
