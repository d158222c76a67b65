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

/**
 * Applies a chosen store to the cart, or shows an alert with errorMessage when it is rejected.
 */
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
        ap.l_2.f(fragment, "this$0");
        ap.l_2.f(store, "$store");
        ap.l_2.f(errorMessage, "$error");
        // isValid is always true from this constructor, so the alert branch is never reached here.
        if (isValid) {
            if (fragment.isDineInMode) {
                AppCache.getInstance().setCurbsideCar(null);
            } else {
                OrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    ap.l_2.n("binding");
                    throw null;
                }
                MaterialCardView curbsideLayout = binding.curbsideLayout;
                ap.l_2.e(curbsideLayout, "binding.curbsideLayout");
                // Curbside is kept only when its layout is visible and a car is cached; otherwise
                // the order becomes pickup and any stale car is cleared.
                if (ViewVisibility.isVisible(curbsideLayout) && AppCache.getInstance().getCurbsideCar() != null) {
                    AppCache.getInstance().setOrderType(OrderType.CURBSIDE);
                } else {
                    AppCache.getInstance().setOrderType(OrderType.PICKUP);
                    AppCache.getInstance().setCurbsideCar(null);
                }
            }
            // Only pickup and dine-in log the store name; for other types params stays empty and
            // no event is sent.
            final HashMap<String, String> params = new HashMap<>();
            if (AppCache.getInstance().getOrderType() == OrderType.PICKUP) {
                final String pickUp = store.getAttributes().getName();
                ap.l_2.e(pickUp, "store.attributes.name");
                params.put("Pickup", pickUp);
            } else if (AppCache.getInstance().getOrderType() == OrderType.DINE_IN) {
                final String dineIn = store.getAttributes().getName();
                ap.l_2.e(dineIn, "store.attributes.name");
                params.put("DineIn", dineIn);
            }
            if (!params.isEmpty()) fragment.logEvent("OrderTypeSelection", params, "", 0d);
            // Store is saved after the order type so refreshCartState sees both.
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
