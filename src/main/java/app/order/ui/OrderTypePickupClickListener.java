/*
 * Click listener for the order-type fragment with two modes. Mode 0 forwards the click to the
 * add-address button. Any other mode switches to pickup: it passes the key pickup_from_caps and
 * the pickup label to g_2.i, hides both curbside views, shows the non-curbside layout and asks the
 * presenter to open the order summary. The binding and presenter must be set, or the click throws.
 */
package app.order.ui;

import android.view.View;

import app.binding.OrderTypeBinding;
import app.order.menu.OrderView;

import com.ixravel.order.views.OrderTypeFragment;

public final class OrderTypePickupClickListener implements View.OnClickListener {
    public final OrderTypeFragment fragment;
    /**
     * 0 forwards the click; every other value runs the pickup switch.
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
                binding.addAddressButton.performClick();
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
                View curbsideContainer = binding.curbsideContainer;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(curbsideContainer, "binding.curbsideContainer");
                // Unlike the default branch of OrderTypeCurbsideClickListener, this branch hides
                // curbsideLayout as well as the container. Both are set to GONE, so neither takes
                // space while the non-curbside layout shows.
                curbsideContainer.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View curbsideLayout = binding.curbsideLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(curbsideLayout, "binding.curbsideLayout");
                curbsideLayout.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View nonCurbsideLayout = binding.nonCurbsideLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nonCurbsideLayout, "binding.nonCurbsideLayout");
                nonCurbsideLayout.setVisibility(View.VISIBLE);
                // The summary opens only after the layout changes. An unset presenter therefore
                // throws after those visibility changes have already been applied.
                OrderView orderPresenter = fragment.presenter;
                if (orderPresenter != null) {
                    orderPresenter.openOrderSummary();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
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
