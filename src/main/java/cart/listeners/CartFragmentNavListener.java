/*
 * Handles three cart-screen clicks, picked by the action code given at construction. Code 0
 * dismisses dialogs and navigates to the menu, code 1 hides the sliding panel, and any other value
 * calls goToOrderType(false) on the fragment. Before navigating, the menu branch checks that the
 * current destination defines the action and that its target node exists in a graph.
 */
package cart.listeners;

import android.os.Bundle;
import android.view.View;

import com.lahza.app.R;
import app.errors.CartBinding;
import com.ixravel.cart.views.CartFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CartFragmentNavListener implements View.OnClickListener {
    public final int action;
    public final CartFragment fragment;

    public CartFragmentNavListener(CartFragment cartFragment, int i) {
        this.action = i;
        this.fragment = cartFragment;
    }

    public final void onClick(View view) {
        androidx.navigation.NavGraph graph;
        int i = this.action;
        CartFragment cartFragment = this.fragment;
        int i2 = 0;
        switch (i) {
            case 0:
                int i3 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                cartFragment.dismissDialogs();
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(cartFragment);
                androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    // Returns without navigating in four cases: no current destination, no such
                    // action, a destination id that is null or 0, or no graph holding that node.
                    // navigate is reached only when every check passes, and dialogs are dismissed
                    // either way.
                    androidx.navigation.NavAction navAction = destination.getAction(R.id.action_cart_to_menu);
                    if (navAction != null) {
                        Integer num = navAction.getDestinationId();
                        if (num != null) {
                            i2 = num.intValue();
                        }
                        // A current destination that is a graph is searched itself; otherwise its
                        // parent graph is searched.
                        if (destination instanceof androidx.navigation.NavGraph) {
                            graph = (androidx.navigation.NavGraph) destination;
                        } else {
                            graph = destination.getParent();
                        }
                        if (!(i2 == 0 || graph == null || graph.findNode(i2) == null)) {
                            Bundle bundle = new Bundle();
                            // The menu destination always gets an empty menu_category_id argument
                            // from this button.
                            bundle.putString("menu_category_id", "");
                            navController.navigate(R.id.action_cart_to_menu, bundle, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i4 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartBinding access$getBinding$p = cartFragment.binding;
                if (access$getBinding$p != null) {
                    ((SlidingUpPanelLayout) access$getBinding$p.slidingPanel).setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                int i5 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Every action value other than 0 and 1 lands here, always with loading false.
                cartFragment.goToOrderType(false);
                return;
        }
    }
}
