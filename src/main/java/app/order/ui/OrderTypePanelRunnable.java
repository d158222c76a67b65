/*
 * Runnable posted by the order-type fragment: mode 0 collapses the sliding panel, and any other
 * mode asks the fragment to reload its stores.
 */
package app.order.ui;

import app.binding.OrderTypeBinding;

import com.ixravel.order.views.OrderTypeFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class OrderTypePanelRunnable implements Runnable {
    public final OrderTypeFragment fragment;
    /**
     * Only 0 collapses; any non-zero value selects the store reload.
     */
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                OrderTypeBinding binding = fragment.binding;
                // An unset binding throws here, so mode 0 needs the fragment's view binding to
                // exist when the runnable runs.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                return;
            }
            default: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.reloadStores();
            }
        }
    }

    public OrderTypePanelRunnable(OrderTypeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
