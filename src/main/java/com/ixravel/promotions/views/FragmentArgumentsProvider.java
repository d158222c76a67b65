/*
 * Supplies a fragment's arguments Bundle on demand and serves as the argument source for
 * NavArgsLazy in PromotionFragment. invoke returns the bundle, or throws IllegalStateException
 * naming the fragment when it has none.
 */
package com.ixravel.promotions.views;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(c_2.j("Fragment ").append(this.$this_navArgs).append(" has null arguments").toString());
    }
}
