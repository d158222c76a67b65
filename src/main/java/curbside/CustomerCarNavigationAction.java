/*
 * A one-argument Kotlin function object that closes the hosting activity with RESULT_OK.
 */
package curbside;

import android.app.Activity;

import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.main.NavigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The car is picked on the curbside screen that the order type screen opened: its activity
 * answers RESULT_OK and closes.
 */
public final class CustomerCarNavigationAction extends Lambda implements Function1 {
    public final CurbsideFragment fragment;

    public CustomerCarNavigationAction(CurbsideFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        // A null argument throws before the cast, and any argument other than a NavigationActivity
        // throws ClassCastException at the cast.
        Intrinsics.checkNotNullParameter(it, "it");
        NavigationActivity activity = (NavigationActivity) it;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        // Function1 must return an object, so Unit.INSTANCE stands for "no result".
        return Unit.INSTANCE;
    }
}
