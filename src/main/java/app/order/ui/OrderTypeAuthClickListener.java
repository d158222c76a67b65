/*
 * Click listener for the order-type fragment's curbside flow. Mode 0 forwards the click to the
 * add-address button. Any other mode records the selected curbside store's id in searchQuery. With
 * a signed-in customer it then opens the curbside screen directly. Otherwise it stores a pending
 * selection, registers an auth_result listener and navigates to sign-in with curbside flags. The
 * binding and presenter must be set before a click, since either being unset throws.
 */
package app.order.ui;

import android.os.Bundle;
import android.view.View;

import com.lahza.app.R;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Store;

import app.binding.OrderTypeBinding;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.order.menu.OrderView;
import app.adapters2.StoreAdapter;

public final class OrderTypeAuthClickListener implements View.OnClickListener {
    public final OrderTypeFragment fragment;
    /**
     * 0 forwards to the add-address button; any other value runs the curbside store and sign-in
     * branch.
     */
    public final int mode;

    @Override
    public final void onClick(View el) {
        switch (mode) {
            case 0: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                OrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // performClick runs the add-address button's own listener, so this path behaves
                // exactly like tapping that button.
                binding.addAddressButton.performClick();
                return;
            }
            default: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                StoreAdapter storeAdapter = fragment.curbsideStoreSelection;
                // Stays -1 when there is no curbside adapter, which fails the range check below
                // and leaves searchQuery empty.
                int position = -1;
                if (storeAdapter != null) {
                    position = storeAdapter.selectedPosition;
                }
                // Cleared first so that an earlier store id never survives when no valid store is
                // selected now.
                fragment.searchQuery = "";
                OrderView orderPresenter = fragment.presenter;
                String storeId;
                if (orderPresenter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                    throw null;
                } else if (position >= 0 && position < orderPresenter.getCurbsideStores().size()) {
                    orderPresenter = fragment.presenter;
                    if (orderPresenter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                    storeId = ((Store) orderPresenter.getCurbsideStores().get(position)).getId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(storeId, "orderPresenter.pickupCur\u2026curbsideStorePosition].id");
                    fragment.searchQuery = storeId;
                }
                // A signed-in customer skips authentication, so no pending selection or result
                // listener is set up.
                if (PreferencesStore.getInstance().hasCustomer()) {
                    fragment.openCurbsideActivity();
                    return;
                } else {
                    // The store list reloads when the screen comes back after the sign-in: a
                    // store picked is selected again then, not the cart's.
                    if (!fragment.searchQuery.isEmpty()) {
                        fragment.hasPendingStoreSelection = true;
                        fragment.pendingStoreId = fragment.searchQuery;
                    }
                    // Registered before navigating so that a result posted under the key
                    // auth_result reaches CurbsideResultAction.
                    androidx.fragment.app.FragmentKt.setFragmentResultListener(fragment, "auth_result", new CurbsideResultAction(fragment));
                    AppCache.getInstance().setSigninUsername("");
                    androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    // Navigation needs a current destination that defines
                    // action_order_type_to_auth and whose target id exists in the enclosing graph.
                    // Otherwise the click does nothing, since NavController.navigate throws for an
                    // action it cannot resolve.
                    androidx.navigation.NavDestination graph = navController.getCurrentDestination();
                    if (graph != null) {
                        androidx.navigation.NavAction action = graph.getAction(R.id.action_order_type_to_auth);
                        if (action != null) {
                            Integer destId = action.getDestinationId();
                            // A missing destination id becomes 0, which the check below treats as
                            // having no target.
                            int id = 0;
                            if (destId != null) {
                                id = destId;
                            }
                            androidx.navigation.NavGraph root;
                            // A destination that is itself a graph is searched directly; any other
                            // destination is looked up through its parent graph.
                            if (graph instanceof androidx.navigation.NavGraph) {
                                root = (androidx.navigation.NavGraph) graph;
                            } else {
                                root = graph.getParent();
                            }
                            if (id != 0 && root != null && root.findNode(id) != null) {
                                // Only sign_in and curbside are true, which marks this as a
                                // sign-in for the curbside path.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("sign_in", true);
                                bundle.putBoolean("guest", false);
                                bundle.putBoolean("history", false);
                                bundle.putBoolean("account", false);
                                bundle.putBoolean("curbside", true);
                                bundle.putBoolean("checkout", false);
                                navController.navigate(R.id.action_order_type_to_auth, bundle, null);
                            }
                        }
                    }
                }
            }

        }
    }

    public OrderTypeAuthClickListener(OrderTypeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
