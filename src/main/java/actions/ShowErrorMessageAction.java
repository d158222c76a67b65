/*
 * One-argument Kotlin function that, given the current activity, shows the stored message in that
 * activity's alert dialog.
 */
package actions;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a message in the host's alert dialog, with no title.
 */
public final class ShowErrorMessageAction extends Lambda implements Function1 {
    public final String message;

    public ShowErrorMessageAction(String message) {
        super(1);
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails this check. An argument that is not a BaseActivity fails the cast
        // on the next line.
        Intrinsics.checkNotNullParameter(obj, "it");
        ((BaseActivity) obj).showAlertDialog("", this.message);
        return Unit.INSTANCE;
    }
}
