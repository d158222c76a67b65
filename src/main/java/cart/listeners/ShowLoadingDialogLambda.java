/*
 * Function1 that shows the loading dialog of the BaseActivity it is given and returns Unit; a null
 * argument fails Kotlin's not-null check, and any other type fails the cast.
 */
package cart.listeners;

import com.ixravel.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowLoadingDialogLambda extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter(object, "it");
        ((BaseActivity) object).showLoadingDialog();
        return Unit.INSTANCE;
    }

    public ShowLoadingDialogLambda() {
        super(1);
    }
}
