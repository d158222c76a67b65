/*
 * Adapts a Kotlin one-argument function to a Play services success listener: onSuccess hands the
 * task result straight to the stored function. Every kind value takes the same steps,
 * null-checking the function and invoking it, so kind does not change the outcome.
 */
package app.auth.listeners;

import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.GuestFragment;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements OnSuccessListener {

    public final int kind;
    public final Function1 callback;

    public ResultCallback(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                Function1 tmp0 = callback;
                int index = AuthFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // The result is passed on as received, even if null, and the function's return
                // value is discarded.
                tmp0.invoke(result);
                return;
            }
            case 1: {
                Function1 tmp0 = callback;
                int index = AuthFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(result);
                return;
            }
            default: {
                Function1 tmp0 = callback;
                int index = GuestFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(result);
                return;
            }
        }
    }
}
