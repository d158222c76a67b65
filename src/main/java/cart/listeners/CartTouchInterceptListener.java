/*
 * Touch listener that keeps a view's parent from intercepting a gesture; it holds no state, so one
 * shared instance can serve every view.
 */
package cart.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.ixravel.cart.views.CartFragment;

public final class CartTouchInterceptListener implements View.OnTouchListener {
    public static final CartTouchInterceptListener instance = new CartTouchInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int index = CartFragment.DEFAULT_INDEX;
        // Keep the parent from intercepting the gesture until the finger is lifted
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Masked action 1 is ACTION_UP, after which the parent may intercept again.
        if ((motionEvent.getAction() & 0xFF) == 1) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
