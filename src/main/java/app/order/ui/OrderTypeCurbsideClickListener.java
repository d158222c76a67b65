/*
 * Click listener for the order-type fragment with two modes. Mode 0 forwards the click to the
 * add-address button, but only while the empty-addresses view is visible. Any other mode passes
 * the key pickup_from_caps and the pickup label to g_2.i, shows the non-curbside layout and hides
 * the curbside container. Every branch reads the fragment's binding, which must be set or the
 * click throws.
 */
package app.order.ui;

import android.view.View;

import app.binding.OrderTypeBinding;

import com.ixravel.order.views.OrderTypeFragment;

public final class OrderTypeCurbsideClickListener implements View.OnClickListener {
    public final OrderTypeFragment fragment;
    /**
     * 0 selects the add-address branch; every other value selects the layout switch.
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
                View view = binding.emptyAddresses;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.emptyAddresses");
                // 0 is View.VISIBLE, so the add-address button is clicked only while the
                // empty-addresses view shows; otherwise the click has no effect.
                if (view.getVisibility() == 0) {
                    binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.addAddressButton.performClick();
                }
                return;
            }
            default: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                OrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                androidx.emoji2.text.g_2.i("pickup_from_caps", binding.pickupLabel);
                binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View nonCurbsideLayout = binding.nonCurbsideLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nonCurbsideLayout, "binding.nonCurbsideLayout");
                // The two visibility changes are opposite. The non-curbside views become visible,
                // and the curbside container is set to GONE, so it takes no space in the layout.
                nonCurbsideLayout.setVisibility(View.VISIBLE);
                binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View curbsideContainer = binding.curbsideContainer;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(curbsideContainer, "binding.curbsideContainer");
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
