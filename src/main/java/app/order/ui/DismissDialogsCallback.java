/*
 * Receives an activity, casts it to BaseActivity and asks it to dismiss its dialogs. A null
 * argument is rejected before the cast, and the return value is always Unit.
 */
package app.order.ui;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogsCallback extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        BaseActivity activity = (BaseActivity) it;
        activity.dismissDialogs();

        return Unit.INSTANCE;
    }

    public DismissDialogsCallback() {
        super(1);
    }
}
