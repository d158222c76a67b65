package app.order.ui;

import android.view.View;

import app.binding.OrderTypeBinding;

import com.ixravel.order.views.OrderTypeFragment;

/**
 * Mode 0 forwards to the add-address button only when the empty-addresses view is shown; other
 * modes switch back from curbside to the normal pickup layout.
 */
public final class OrderTypeCurbsideClickListener implements View.OnClickListener {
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
                View view = binding.emptyAddresses;
                ap.l_2.e(view, "binding.emptyAddresses");
                // 0 is View.VISIBLE; with addresses listed the click does nothing.
                if (view.getVisibility() == 0) {
                    binding = fragment.binding;
                    if (binding == null) {
                        ap.l_2.n("binding");
                        throw null;
                    }
                    binding.addAddressButton.performClick();
                }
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
                // Binding is checked again before each access because it may be cleared between
                // steps.
                androidx.activity.f.h("pickup_from_caps", binding.pickupLabel);
                binding = fragment.binding;
                if (binding == null) {
                    ap.l_2.n("binding");
                    throw null;
                }
                View nonCurbsideLayout = binding.nonCurbsideLayout;
                ap.l_2.e(nonCurbsideLayout, "binding.nonCurbsideLayout");
                // nonCurbsideLayout is shown before curbsideContainer is hidden so one of the two
                // is always visible.
                nonCurbsideLayout.setVisibility(View.VISIBLE);
                binding = fragment.binding;
                if (binding == null) {
                    ap.l_2.n("binding");
                    throw null;
                }
                View curbsideContainer = binding.curbsideContainer;
                ap.l_2.e(curbsideContainer, "binding.curbsideContainer");
                curbsideContainer.setVisibility(View.GONE);
                return;
            }
        }
    }

    public OrderTypeCurbsideClickListener(OrderTypeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
