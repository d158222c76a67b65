/*
 * Runnable posted by the order-type fragment with two modes. Mode 0 collapses the sliding panel.
 * Any other mode runs a reset action on a MainActivity host and then a back-navigation action on a
 * NavigationActivity host.
 */
package app.order.ui;

import androidx.fragment.app.FragmentActivity;

import app.binding.OrderTypeBinding;

import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.order.views.MainActivityResetAction;
import com.ixravel.order.views.NavigationBackAction;
import com.ixravel.order.views.OrderTypeFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class OrderTypeNavigationRunnable implements Runnable {
    public final OrderTypeFragment fragment;
    /**
     * 0 collapses the panel; every other value runs the reset and back actions.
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
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Requires the binding to be set; an unset binding throws instead of collapsing.
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                return;
            }
            default: {
                OrderTypeFragment fragment = this.fragment;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each action runs only when the host exists and has the matching type, with the
                // reset first. A host of both types gets both actions, and a host of neither gets
                // none.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // A host of another type becomes null, so the reset is skipped without a
                    // ClassCastException.
                    MainActivity mainActivity = (MainActivity) (activity instanceof MainActivity ? activity : null);
                    MainActivityResetAction resetAction = new MainActivityResetAction(fragment);
                    if (mainActivity != null) {
                        resetAction.invoke(mainActivity);
                    }
                }
                FragmentActivity currentActivity = fragment.getActivity();
                if (currentActivity != null) {
                    NavigationActivity navigationActivity =
                            (NavigationActivity) (currentActivity instanceof NavigationActivity ? currentActivity : null);
                    NavigationBackAction navigationBack = new NavigationBackAction(fragment);
                    if (navigationActivity != null) {
                        navigationBack.invoke(navigationActivity);
                    }
                }
            }
        }

    }

    public OrderTypeNavigationRunnable(OrderTypeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
