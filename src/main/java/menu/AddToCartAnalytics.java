/*
 * Callback that logs a fixed add-to-cart analytics event with shared parameters, using the
 * activity it receives.
 */
package menu;

import app.analytics.AnalyticsParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AddToCartAnalytics extends Lambda implements Function1 {
    public final String eventName;

    public AddToCartAnalytics() {
        super(1);
        this.eventName = "add_to_cart_event";
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument must be a BaseActivity, or the cast throws. The parameters come from the
        // shared AnalyticsParams.addToCartParams bundle, so every call logs the same values.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance((BaseActivity) it);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(it)");
        firebaseAnalytics.logEvent(this.eventName, AnalyticsParams.addToCartParams);
        return Unit.INSTANCE;
    }
}
