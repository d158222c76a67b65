/*
 * One-argument Kotlin function applied to a NewMenuFragment. It shows the no-results state, then
 * updates the cart badge, and returns Unit as Function1 callers expect.
 */
package app.ui.main;

import kotlin.jvm.internal.Lambda;
import com.ixravel.newmenu.views.NewMenuFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewMenuRefreshAction extends Lambda implements Function1 {

    public NewMenuRefreshAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object newMenuFragmentO) {
        NewMenuFragment newMenuFragment = (NewMenuFragment) newMenuFragmentO;

        newMenuFragment.showNoResults();
        newMenuFragment.updateCartBadge();
        return Unit.INSTANCE;
    }
}
