/*
 * Performs the same cart-tab toolbar setup as for MainActivity, applied to a NavigationActivity
 * and its ScreenBinding. When the current nav id is the cart, invoke hides the toolbar cart view
 * through ViewVisibility and shows the advance-order layout only if the concept allows advance
 * orders. It wires that layout's button to expand the fragment's payment panel. With no
 * pendingDate on the fragment and that layout visible, the bubble layout is shown and a runnable
 * built from the activity is posted to run three seconds later.
 */
package cart.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lahza.app.R;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;

import app.binding.ScreenBinding;
import app.core.AppCache;
import app.ui.ViewVisibility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationCartSetupLambda extends Lambda implements Function1 {
    public final CartFragment fragment;

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter(object, "it");
        NavigationActivity navigationActivity = (NavigationActivity) object;
        // The listener captures the fragment, so the button's clicks reach its expandPaymentPanel.
        CartBubbleClickListener clickListener = new CartBubbleClickListener(this.fragment);
        if (navigationActivity.currentNavId == R.id.nav_cart) {
            try {
                ScreenBinding binding = navigationActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout cart = binding.mainToolbar.cart;
                Intrinsics.checkNotNullExpressionValue(cart, "binding.mainToolbar.cart");
                ViewVisibility.hide(cart);
                ScreenBinding binding1 = navigationActivity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                binding1.mainToolbar.advanceOrderLayout.setVisibility(AppCache.getInstance().getConcept().getAllowAdvanceOrder() ? 0 : 8);
                ScreenBinding binding2 = navigationActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.mainToolbar.advanceOrderButton.setOnClickListener(clickListener);
            } catch (Exception exception) {
                // Errors in toolbar setup are printed and swallowed; the bubble step below is
                // evaluated anyway.
                exception.printStackTrace();
            }
        }
        // Unlike the block above, a missing binding here is not inside a try, so the
        // uninitialized-property exception reaches the caller.
        if (this.fragment.pendingDate == null && AppCache.getInstance().getConcept().getAllowAdvanceOrder() && navigationActivity.currentNavId == R.id.nav_cart) {
            ScreenBinding binding = navigationActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The visibility chosen above gates the bubble: a GONE advance-order layout means no
            // bubble.
            if (binding.mainToolbar.advanceOrderLayout.getVisibility() == 0) {
                try {
                    ScreenBinding binding1 = navigationActivity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    android.view.View bubbleOrderLayout = binding1.bubbleOrderLayout;
                    Intrinsics.checkNotNullExpressionValue(bubbleOrderLayout, "binding.bubbleOrderLayout");
                    ViewVisibility.show(bubbleOrderLayout);
                    ScreenBinding binding2 = navigationActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // postDelayed queues the runnable on the view's UI thread for 3000 ms later;
                    // the value 10 is passed to it unchanged.
                    binding2.bubbleOrderLayout.postDelayed(new androidx.activity.i_2(navigationActivity, 10), 3000L);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public NavigationCartSetupLambda(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }
}
