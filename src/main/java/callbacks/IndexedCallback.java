/*
 * Holds a target and a kind. onMapTouched casts target to OrderFragment whatever value kind holds.
 */
package callbacks;

import com.ixravel.history.views.OrderFragment;
import com.ixravel.history.views.OrderSupportMapFragment;

import listeners.SizeSelectionListener;

/**
 * The order map's touch listener (kind 10): while a finger is on the map, the details page does
 * not take the gesture for scrolling, so the map pans instead.
 */
public final class IndexedCallback implements OrderSupportMapFragment.MapTouchListener, SizeSelectionListener {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onMapTouched() {
        OrderFragment fragment = (OrderFragment) target;
        // This stops the NestedScrollView and its parents from intercepting the current gesture.
        // Android clears the flag when a new gesture starts, so it is set again on each touch.
        fragment.binding.nestedScrollView.requestDisallowInterceptTouchEvent(true);
    }
}
