/*
 * Takes an activity, casts it to BaseActivity and dismisses its dialogs. A null argument fails the
 * not-null check and any other type fails the cast; the result is always Unit.
 */
package app.order.ui;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogsAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        BaseActivity activity = (BaseActivity) it;
        activity.dismissDialogs();

        return Unit.INSTANCE;
    }

    public DismissDialogsAction() {
        super(1);
    }
}
