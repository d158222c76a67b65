/*
 * Handles a fragment result that arrives as a key and a bundle. It first removes the "auth_result"
 * listener so the result is handled only once, then switches the fragment to curbside ordering.
 * The curbside screen opens only when a customer is stored and the bundle carries "curbside" set
 * to true.
 */
package app.order.ui;

import android.os.Bundle;

import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.PreferencesStore;

public final class CurbsideResultAction extends Lambda implements Function2 {
    public final OrderTypeFragment fragment;

    @Override
    public final Object invoke(Object key, Object bundle) {
        String k = (String) key;
        Bundle b = (Bundle) bundle;
        Intrinsics.checkNotNullParameter(k, "key");
        Intrinsics.checkNotNullParameter(b, "bundle");

        // Clearing before any other step means a later result on the same key is not delivered
        // here.
        androidx.fragment.app.FragmentKt.clearFragmentResultListener(this.fragment, "auth_result");

        this.fragment.selectOrderType(OrderType.CURBSIDE);

        // A bundle without the "curbside" key fails the containsKey check, so the screen is not
        // opened.
        if (PreferencesStore.getInstance().hasCustomer()
                && b.containsKey("curbside")
                && b.getBoolean("curbside")) {
            this.fragment.openCurbsideActivity();
        }
        return Unit.INSTANCE;
    }

    public CurbsideResultAction(OrderTypeFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
