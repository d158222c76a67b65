/*
 * Kotlin one-argument function that takes a MainActivity, sets its forceLocation flag to false and
 * returns Unit; checkNotNullParameter throws if the argument is null.
 */
package app.home;

import com.ixravel.main.MainActivity;

public final class MainActivityFlagReset extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public MainActivityFlagReset() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        ((MainActivity) obj).forceLocation = false;
        return kotlin.Unit.INSTANCE;
    }
}
