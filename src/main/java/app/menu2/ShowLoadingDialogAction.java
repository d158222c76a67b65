/*
 * Kotlin one-argument function that shows the loading dialog of the MainActivity it receives and
 * returns Unit; an argument of any other type fails the cast.
 */
package app.menu2;

import com.ixravel.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingDialogAction extends Lambda implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        ((MainActivity)o).showLoadingDialog();
        return Unit.INSTANCE;
    }

    public ShowLoadingDialogAction() {
        super(1);
    }
}
