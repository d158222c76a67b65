/*
 * Runnable whose work is chosen by the action code given at construction. 0 runs the checkout
 * action against the fragment's host activity, and any other value hides the form screen's notice
 * view. The fragment's state is read when run executes, not when the runnable is created.
 */
package cart.listeners;

import android.view.View;
import app.errors.CartBinding;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.cart.views.CheckoutAction;

import app.binding.FormScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CartDelayedRunnable implements Runnable {
    /**
     * Only 0 has its own branch; every other value shares the default branch.
     */
    public final int action;
    public final CartFragment fragment;

    public CartDelayedRunnable(CartFragment cartFragment, int action) {
        this.action = action;
        this.fragment = cartFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        FragmentActivity activity = null;
        switch (action) {
            case 0: {
                CartFragment cartFragment = this.fragment;
                int index = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                FragmentActivity fragmentActivity = cartFragment.getActivity();
                // A detached fragment has no activity, and a host that is not a BaseActivity is
                // skipped as well; in both cases nothing happens.
                if (fragmentActivity != null) {
                    BaseActivity baseActivity = (BaseActivity) (fragmentActivity instanceof BaseActivity ? fragmentActivity
                            : activity);
                    CheckoutAction checkoutAction = new CheckoutAction(cartFragment);
                    if (baseActivity != null) {
                        checkoutAction.invoke(baseActivity);
                    }
                }
                return;
            }
            default: {
                CartFragment cartFragment = this.fragment;
                int index = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // The binding must be initialized by the time run executes, or Kotlin's
                // uninitialized-property exception is thrown.
                CartBinding cartBinding = cartFragment.binding;
                if (cartBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) cartBinding.formScreen).noticeView.setVisibility(View.GONE);
                return;
            }
        }
    }
}
