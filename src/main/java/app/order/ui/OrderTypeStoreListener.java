/*
 * Callback object for the order-type fragment with two roles. As a map marker listener, it turns a
 * marker title into a store position and then selects or updates that store. As an activity-result
 * callback, it restarts location updates regardless of the result.
 */
package app.order.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Store;

import app.order.menu.OrderView;

public final class OrderTypeStoreListener implements ActivityResultCallback, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    public final OrderTypeFragment fragment;

    @Override
    public final boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        OrderTypeFragment fragment = this.fragment;
        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            // Marker titles carry store positions as decimal text. A null or empty title is
            // ignored, and a non-numeric one throws NumberFormatException, which is only logged.
            if (marker.getTitle() != null) {
                String id = marker.getTitle();
                if (!(id == null || id.length() == 0)) {
                    String positionText = marker.getTitle();
                    int storePosition = 0;
                    if (positionText != null) {
                        storePosition = Integer.parseInt(positionText);
                    }
                    // A position already selected in the pickup or curbside adapter goes to
                    // selectStore. For example, title "3" with the pickup adapter at position 3
                    // calls selectStore(true, 3).
                    boolean isPickupMode = fragment.pickupStoreSelection != null
                            && fragment.pickupStoreSelection.selectedPosition == storePosition;
                    boolean isCurbsideMode = fragment.curbsideStoreSelection != null
                            && fragment.curbsideStoreSelection.selectedPosition == storePosition;
                    if (!(isPickupMode || isCurbsideMode)) {
                        OrderView orderPresenter = fragment.presenter;
                        if (orderPresenter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                            throw null;
                        }
                        // Any other position fetches the store from the presenter, passing the
                        // inverse of isPickupMode, and updates it; a null store is skipped.
                        boolean isPickup = true ^ fragment.isPickupMode;
                        Store store = orderPresenter.getStoreAt(isPickup, storePosition);
                        if (store != null) fragment.updateStore(storePosition, store, true);
                        return false;
                    }
                    fragment.selectStore(true, storePosition);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Returning false on every path lets the map apply its default marker behaviour, which
        // moves the camera to the marker and shows its info window.
        return false;
    }

    @Override
    public final void onActivityResult(Object result) {
        OrderTypeFragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result is not inspected, so any return, including a cancelled one, restarts location
        // updates.
        fragment.requestLocationUpdates();
    }

    public OrderTypeStoreListener(OrderTypeFragment fragment) {
        this.fragment = fragment;
    }
}
