/*
 * One-argument function object that, invoked with a NavigationActivity, calls
 * GuestFragment.navigateToNextActivity on the fragment captured at construction and returns Unit;
 * the argument is only null-checked and cast, so other types throw.
 */
package app.auth.listeners;

import com.ixravel.auth.views.GuestFragment;
import com.ixravel.main.NavigationActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuestNavigationAction extends Lambda implements Function1 {

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        NavigationActivity navigationActivity = (NavigationActivity) obj;
        GuestFragment.navigateToNextActivity(this.fragment);
        return Unit.INSTANCE;
    }

    public GuestNavigationAction(GuestFragment guestFragment) {
        super(1);
        this.fragment = guestFragment;
    }

    public final GuestFragment fragment;
}
