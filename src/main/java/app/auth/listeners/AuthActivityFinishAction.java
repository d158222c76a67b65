/*
 * A one-argument Kotlin function object that, given an AuthActivity, finishes that activity and
 * returns Unit; a null argument is rejected before the cast.
 */
package app.auth.listeners;

import com.ixravel.auth.views.AuthActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthActivityFinishAction extends Lambda implements Function1 {

    public AuthActivityFinishAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        ((AuthActivity) obj).finish();
        return Unit.INSTANCE;
    }
}
