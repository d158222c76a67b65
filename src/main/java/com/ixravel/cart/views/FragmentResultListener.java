package com.ixravel.cart.views;

import android.os.Bundle;

import androidx.fragment.app.w_2;

import ap.Intrinsics;
import ap.Lambda;

import no.Unit;

import zo.Function2;

/**
 * Fragment result callback; the key and bundle are not read. After w_2.a runs on the fragment, the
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
        Intrinsics.f(key, "key");
        Intrinsics.f(bundle, "bundle");
        w_2.a(this.this$0);
        this.this$0.updateCarDetails();
        key = Unit.INSTANCE;
        return key;
    }
}
