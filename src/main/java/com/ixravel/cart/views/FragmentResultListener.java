package com.ixravel.cart.views;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Fragment result callback; the key and bundle are not read. After the listener is cleared from the fragment, the
 * car details are refreshed.
 */
public final class FragmentResultListener extends Lambda implements Function2 {
    public final CartFragment this$0;

    public FragmentResultListener(CartFragment fragment) {
        super(2);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object key, Object bundle) {
        key = (String) key;
        bundle = (Bundle) bundle;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        FragmentKt.clearFragmentResultListener(this.this$0, "auth_result");
        this.this$0.updateCarDetails();
        key = Unit.INSTANCE;
        return key;
    }
}
