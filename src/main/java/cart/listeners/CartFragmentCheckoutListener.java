/*
 * Handles three cart-screen clicks, picked by the action code given at construction. Code 0 clears
 * any scheduled time and hides its footer. Code 1 registers an auth result listener and navigates
 * to the curbside destination. Any other value starts checkout: it disables the secondary button,
 * then either places the order through the presenter with the fragment's scheduleTime or hands off
 * to PlaceOrderLambda. Which path it takes depends on the cached order type, the store id and the
 * checkoutRequested flag. Binding and presenter must be initialized before a branch uses them, or
 * Kotlin's uninitialized-property exception is thrown.
 */
package cart.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lahza.app.R;
import app.binding.FormScreenBinding;
import app.campaign.CartPresenter;
import app.core.AppCache;
import app.errors.CartBinding;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import kotlin.jvm.internal.Intrinsics;

public final class CartFragmentCheckoutListener implements View.OnClickListener {
    public final int action;
    public final CartFragment fragment;

    public CartFragmentCheckoutListener(CartFragment cartFragment, int i) {
        this.action = i;
        this.fragment = cartFragment;
    }

    public final void onClick(View view) {
        int i2 = 0;
        androidx.navigation.NavGraph graph;
        int i3 = this.action;
        CartFragment cartFragment = this.fragment;
        switch (i3) {
            case 0:
                int i4 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Sets useTodayAsDefault, empties the caption and nulls the pending date, pending
                // time and scheduleTime. A later placeOrder call therefore gets a null schedule.
                cartFragment.useTodayAsDefault = true;
                CartBinding access$getBinding$p = cartFragment.binding;
                if (access$getBinding$p != null) {
                    ((FormScreenBinding) access$getBinding$p.formBinding).captionText.setText("");
                    cartFragment.pendingDate = null;
                    cartFragment.pendingTime = null;
                    cartFragment.scheduleTime = null;
                    CartBinding access$getBinding$p2 = cartFragment.binding;
                    if (access$getBinding$p2 != null) {
                        ((FormScreenBinding) access$getBinding$p2.formBinding).footerCard.setVisibility(View.GONE);
                        CartPresenter cartPresenter = cartFragment.presenter;
                        if (cartPresenter != null) {
                            // The presenter clears its schedule only after the views and fields
                            // are reset. A missing presenter throws after those resets have
                            // already taken effect.
                            cartPresenter.clearScheduledOrder();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                int i5 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                cartFragment.dismissDialogs();
                // The refresh flag and the "auth_result" listener are set before leaving. A result
                // set under that key then reaches FragmentResultListener for this fragment.
                MainActivity.needsRefresh = true;
                androidx.fragment.app.FragmentKt.setFragmentResultListener(cartFragment, "auth_result", new com.ixravel.cart.views.FragmentResultListener(cartFragment));
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(cartFragment);
                // Navigation needs all of these: a current destination, the cart-to-curbside
                // action on it, a non-zero destination id, and that node found in a graph. If any
                // is missing, the click returns without navigating, after dialogs are dismissed
                // and the listener is registered.
                androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    androidx.navigation.NavAction navAction = destination.getAction(R.id.action_cart_to_curbside);
                    if (navAction != null) {
                        Integer num = navAction.getDestinationId();
                        if (num != null) {
                            i2 = num.intValue();
                        }
                        // A current destination that is itself a NavGraph is searched directly;
                        // otherwise its parent graph is searched for the target id.
                        if (destination instanceof androidx.navigation.NavGraph) {
                            graph = (androidx.navigation.NavGraph) destination;
                        } else {
                            graph = destination.getParent();
                        }
                        if (!(i2 == 0 || graph == null || graph.findNode(i2) == null)) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("curbside", true);
                            bundle.putInt("curbside_store_position", -1);
                            navController.navigate(R.id.action_cart_to_curbside, bundle, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                int i6 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartBinding access$getBinding$p3 = cartFragment.binding;
                if (access$getBinding$p3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) access$getBinding$p3.formBinding).secondaryButton.setEnabled(false);
                // && binds tighter than ||, so the presenter path runs in three cases: the order
                // type is none of PICKUP, CURBSIDE and DINE_IN; the store id is null; or checkout
                // was already requested. For example, a PICKUP order with a store id and
                // checkoutRequested false goes to PlaceOrderLambda. Any other order type always
                // places the order directly.
                if (AppCache.getInstance().getOrderType() != OrderType.PICKUP && AppCache.getInstance().getOrderType() != OrderType.CURBSIDE
                        && AppCache.getInstance().getOrderType() != OrderType.DINE_IN || AppCache.getStoreId() == null || cartFragment.checkoutRequested) {
                    FragmentActivity activity = cartFragment.getActivity();
                    if (activity != null) {
                        // The activity is cast only if it is a BaseActivity, and otherwise the
                        // lambda is skipped. placeOrder below still runs either way.
                        BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
                        CartFragment.CheckoutLambda checkoutLambda = new CartFragment.CheckoutLambda();
                        if (baseActivity != null) {
                            checkoutLambda.invoke(baseActivity);
                        }
                    }
                    CartPresenter cartPresenter2 = cartFragment.presenter;
                    if (cartPresenter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                        throw null;
                    }
                    // scheduleTime is null when no time was chosen or when action 0 cleared it.
                    cartPresenter2.placeOrder(cartFragment.scheduleTime);
                } else {
                    // Here the order is not placed directly. PlaceOrderLambda gets the fragment
                    // but runs only when the activity is a BaseActivity. With no activity, or
                    // another kind, the click ends with the button still disabled.
                    FragmentActivity activity2 = cartFragment.getActivity();
                    if (activity2 != null) {
                        BaseActivity baseActivity2 = (BaseActivity) (activity2 instanceof BaseActivity ? activity2 : null);
                        PlaceOrderLambda placeOrderLambda = new PlaceOrderLambda(cartFragment);
                        if (baseActivity2 != null) {
                            placeOrderLambda.invoke(baseActivity2);
                        }
                    }
                }
                return;
        }
    }
}
