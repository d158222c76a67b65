/*
 * Click listener for the order-type fragment with two behaviours chosen by mode. Mode 0 asks the
 * fragment to start location updates. Any other mode opens the address screen through the
 * fragment's storeLauncher, using the shared enter and exit transitions.
 */
package app.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.OrderTypeFragment;

import app.core.TransitionAnimations;

public final class OrderTypeAddressClickListener implements View.OnClickListener {
    public final OrderTypeFragment fragment;
    /**
     * 0 selects the location-update branch; every other value selects the address-screen branch.
     */
    public final int mode;

    @Override
    public final void onClick(View el) {
        switch (mode) {
            case 0: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requestLocationUpdates();
                return;
            }
            default: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Activity activity = fragment.getActivity();
                    // A detached fragment has no activity, and the click then does nothing instead
                    // of building an intent with a null context.
                    if (activity != null) {
                        Intent intent = new Intent(activity, AddressActivity.class);
                        intent.putExtra("fromCart", false);
                        fragment.storeLauncher.launch(intent);
                        activity.overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public OrderTypeAddressClickListener(OrderTypeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
