/*
 * Kotlin lambda of arity one. invoke casts its argument to BaseActivity, shows the stored error
 * text in that activity's alert dialog, and always returns Unit.
 */
package app.errors;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows an error in the host's alert dialog, with no title.
 */
public final class ShowErrorAction extends Lambda implements Function1 {
    public final String error;

    public ShowErrorAction(String error) {
        super(1);
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        ((BaseActivity) obj).showAlertDialog("", this.error);
        return Unit.INSTANCE;
    }
}
