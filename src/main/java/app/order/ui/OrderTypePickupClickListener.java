package app.order.ui;

import android.view.View;

import app.binding.OrderTypeBinding;
import app.order.menu.OrderView;

import com.ixravel.order.views.OrderTypeFragment;

/**
 * Mode 0 acts like a tap on add address; any other mode resets the layout to plain pickup and
 * opens the order summary.
 */
public final class OrderTypePickupClickListener implements View.OnClickListener {
    public final OrderTypeFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View el) {
        switch (mode) {
            case 0: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                ap.l_2.f(fragment, "this$0");
                OrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    ap.l_2.n("binding");
                    throw null;
                }
                binding.addAddressButton.performClick();
                return;
            }
            default: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                ap.l_2.f(fragment, "this$0");
                OrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    ap.l_2.n("binding");
                    throw null;
                }
                androidx.activity.f.h("pickup_from_caps", binding.pickupLabel);
                binding = fragment.binding;
                if (binding == null) {
                    ap.l_2.n("binding");
                    throw null;
                }
                View curbsideContainer = binding.curbsideContainer;
                ap.l_2.e(curbsideContainer, "binding.curbsideContainer");
                // Both curbside views are hidden so a visible curbside layout cannot later force
                // the CURBSIDE order type in selection.
                curbsideContainer.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                    ap.l_2.n("binding");
                    throw null;
                }
                View curbsideLayout = binding.curbsideLayout;
                ap.l_2.e(curbsideLayout, "binding.curbsideLayout");
                curbsideLayout.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                    ap.l_2.n("binding");
                    throw null;
                }
                View nonCurbsideLayout = binding.nonCurbsideLayout;
                ap.l_2.e(nonCurbsideLayout, "binding.nonCurbsideLayout");
                nonCurbsideLayout.setVisibility(View.VISIBLE);
                // A missing presenter throws instead of skipping the summary.
                OrderView orderPresenter = fragment.presenter;
                if (orderPresenter != null) {
                    orderPresenter.openOrderSummary();
                    return;
                } else {
                    ap.l_2.n("orderPresenter");
                    throw null;
                }
            }
        }
    }

    public OrderTypePickupClickListener(OrderTypeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
