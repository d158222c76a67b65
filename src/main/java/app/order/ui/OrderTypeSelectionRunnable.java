/*
 * Runnable that applies a store choice on the order-type fragment. In dine-in mode it only clears
 * the curbside car. Otherwise it sets curbside when the curbside card is visible and a car is
 * cached, and pickup in any other case. It logs an OrderTypeSelection event with the store's name
 * for pickup or dine-in, then caches the store and refreshes the cart.
 */
package app.order.ui;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.HashMap;

import app.binding.OrderTypeBinding;
import app.core.AppCache;
import app.ui.NullableUtils;
import app.ui.ViewVisibility;

public final class OrderTypeSelectionRunnable implements Runnable {
    public final String errorMessage;
    public final Store store;
    public final boolean isValid;
    public final OrderTypeFragment fragment;

    @Override
    public final void run() {
        boolean isValid = this.isValid;
        OrderTypeFragment fragment = this.fragment;
        Store store = this.store;
        String errorMessage = this.errorMessage;
        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // store and errorMessage are checked for null before use, so a null store throws here
        // rather than inside the name lookup.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "$store");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "$error");
        if (isValid) {
            // In dine-in mode the order type is not changed here, so whatever type is already
            // cached decides the event key below.
            if (fragment.isDineInMode) {
                AppCache.getInstance().setCurbsideCar(null);
            } else {
                OrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialCardView curbsideLayout = binding.curbsideLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(curbsideLayout, "binding.curbsideLayout");
                // Curbside needs both conditions. A visible card without a cached car, or a car
                // with the card hidden, falls back to pickup, and the car is cleared so no stale
                // car remains.
                if (ViewVisibility.isVisible(curbsideLayout) && AppCache.getInstance().getCurbsideCar() != null) {
                    AppCache.getInstance().setOrderType(OrderType.CURBSIDE);
                } else {
                    AppCache.getInstance().setOrderType(OrderType.PICKUP);
                    AppCache.getInstance().setCurbsideCar(null);
                }
            }
            final HashMap<String, String> params = new HashMap<>();
            // The event key follows the cached type: PICKUP logs Pickup, DINE_IN logs DineIn, and
            // any other type, such as CURBSIDE, leaves params empty, so nothing is logged.
            if (AppCache.getInstance().getOrderType() == OrderType.PICKUP) {
                final String pickUp = store.getAttributes().getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pickUp, "store.attributes.name");
                params.put("Pickup", pickUp);
            } else if (AppCache.getInstance().getOrderType() == OrderType.DINE_IN) {
                final String dineIn = store.getAttributes().getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dineIn, "store.attributes.name");
                params.put("DineIn", dineIn);
            }
            if (!params.isEmpty()) fragment.logEvent("OrderTypeSelection", params, "", 0d);
            // The store is cached before refreshCartState, so the refresh sees the new store.
            AppCache.getInstance().setOrderStore(store);
            fragment.refreshCartState();
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                NullableUtils.ifNotNull((BaseActivity) (activity instanceof BaseActivity ? activity : null),
                        new ShowStoreAlertAction(store, errorMessage));
            }
        }
    }

    public OrderTypeSelectionRunnable(OrderTypeFragment fragment, Store store, String errorMessage) {
        isValid = true;
        this.fragment = fragment;
        this.store = store;
        this.errorMessage = errorMessage;
    }
}
