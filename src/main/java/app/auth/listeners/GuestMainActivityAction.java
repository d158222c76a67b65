/*
 * One-argument function object that, invoked with a MainActivity, calls
 * GuestFragment.navigateToNextActivity on the fragment captured at construction and returns Unit;
 * the argument is only null-checked and cast, so any other type throws.
 */
package app.auth.listeners;

import com.ixravel.auth.views.GuestFragment;
import com.ixravel.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuestMainActivityAction extends Lambda implements Function1 {

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        MainActivity mainActivity = (MainActivity) obj;
        GuestFragment.navigateToNextActivity(this.fragment);
        return Unit.INSTANCE;
    }

    public GuestMainActivityAction(GuestFragment guestFragment) {
        super(1);
        this.fragment = guestFragment;
    }

    public final GuestFragment fragment;
}
