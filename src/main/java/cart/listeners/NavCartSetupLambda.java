/*
 * Sets up the main activity's toolbar for the cart tab and may show the advance-order bubble. When
 * the activity's selected nav item is the cart, invoke hides the toolbar cart view. It shows the
 * advance-order layout only if the concept allows advance orders, and wires that layout's button
 * to expand the fragment's payment panel. If the fragment has no pending date and that layout is
 * visible, the bubble layout is shown and a ShowPromoRunnable is posted on it for three seconds
 * later.
 */
package cart.listeners;

import android.view.View;

import com.lahza.app.R;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;

import app.binding.MainActivityBinding;
import app.ui.main.ShowPromoRunnable;
import app.core.AppCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavCartSetupLambda extends Lambda implements Function1 {
    public final CartFragment fragment;

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter(object, "it");
        MainActivity mainActivity = (MainActivity) object;
        CartSummaryClickListener clickListener = new CartSummaryClickListener(this.fragment);
        if (mainActivity.selectedNavId == R.id.nav_cart) {
            try {
                MainActivityBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View cart = binding.mainToolbar.cart;
                int gone = 8;
                cart.setVisibility(View.GONE);
                MainActivityBinding binding1 = mainActivity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                binding1.mainToolbar.advanceOrderLayout.setVisibility(AppCache.getInstance().getConcept().getAllowAdvanceOrder() ? 0 : gone);
                MainActivityBinding binding2 = mainActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.mainToolbar.advanceOrderButton.setOnClickListener(clickListener);
            } catch (Exception exception) {
                // A failure in toolbar setup is printed and swallowed, so the bubble check below
                // still runs.
                exception.printStackTrace();
            }
        }
        // The bubble check repeats the nav and advance-order conditions and adds that the fragment
        // has no pendingDate.
        if (this.fragment.pendingDate == null && AppCache.getInstance().getConcept().getAllowAdvanceOrder() && mainActivity.selectedNavId == R.id.nav_cart) {
            MainActivityBinding binding = mainActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The visibility set above is the final gate: the bubble appears only when the
            // toolbar's advance-order layout is VISIBLE.
            if (binding.mainToolbar.advanceOrderLayout.getVisibility() == 0) {
                try {
                    MainActivityBinding binding1 = mainActivity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.bubbleOrderLayout.setVisibility(View.VISIBLE);
                    MainActivityBinding binding2 = mainActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // postDelayed queues the runnable on the view's UI thread for 3000 ms later; a
                    // failure here is printed and ignored.
                    binding2.bubbleOrderLayout.postDelayed(new ShowPromoRunnable(mainActivity, 0), 3000L);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public NavCartSetupLambda(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }
}
