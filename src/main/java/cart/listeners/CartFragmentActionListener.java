/*
 * Routes a click to one of three CartFragment actions, picked by the integer given at
 * construction, so one class serves several buttons. Code 0 resets navigation and the campaign
 * list, then asks the presenter to refresh the cart. Code 1 expands the payment panel. Any other
 * value posts a CartPromoItemRunnable, built with 1, to the UI thread of the fragment's activity.
 */
package cart.listeners;

import android.app.Activity;
import android.view.View;

import app.campaign.CartPresenter;
import com.ixravel.cart.views.CartFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CartFragmentActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only 0 and 1 have their own branches; every other value takes
     * the default branch.
     */
    public final int action;
    public final CartFragment fragment;

    public CartFragmentActionListener(CartFragment cartFragment, int i) {
        this.action = i;
        this.fragment = cartFragment;
    }

    public final void onClick(View view) {
        int i = this.action;
        CartFragment cartFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                cartFragment.navigating = false;
                // Passes an empty list with selection -1 before the presenter refresh, so the
                // fragment is reset before any new data comes in.
                cartFragment.showCampaigns(true, new ArrayList(), -1);
                CartPresenter cartPresenter = cartFragment.presenter;
                // An unset presenter throws Kotlin's uninitialized-property exception instead of
                // skipping the refresh. The throw null after it is never reached, since that call
                // always throws.
                if (cartPresenter != null) {
                    cartPresenter.refreshCart(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
            case 1:
                int i3 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                cartFragment.expandPaymentPanel();
                return;
            default:
                int i4 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                Activity activity = cartFragment.getActivity();
                // With no attached activity the click does nothing, and the runnable is never
                // built.
                if (activity != null) {
                    activity.runOnUiThread(new CartPromoItemRunnable(cartFragment, 1));
                    return;
                }
                return;
        }
    }
}
