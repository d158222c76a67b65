/*
 * Screen operations an order presenter drives: listing orders and showing one order's details,
 * timeline, menu items, ratings and status. It also tracks the driver on a map with a route to the
 * destination, and reports cancellation, messages and cart changes after a reorder.
 */
package app.orders;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;

public interface OrderView extends BaseView<OrderPresenter> {
    void showAddedToCart();

    void showOrderList(boolean isUpdate, ArrayList<OrderHistory> orders);

    /**
     * Receives driver positions from OrderMessageListener, which skips zero coordinates before
     * calling it.
     */
    void updateDriverLocation(LatLng latLng, String mobile);

    void showRoute(LatLng driverLatLng, LatLng destinationLatLng);

    void scrollToStatus(int index);

    String getTranslation(String key);

    void showToast(String message);

    void showSubtitle(String subtitle);

    /**
     * Called by both rating callbacks with the order's status and its pending ratings, which may
     * be empty.
     */
    void showRatings(OrderStatus status, List<Rating> ratingList);

    void showOrderDetails(OrderDetails order, Store store);

    void showTimeline(ArrayList<OrderStatus> timeline, boolean isUpdate);

    void showMenuItems(OrderDetails order, ArrayList<MenuItem> items);

    void displayOrder(OrderHistory order);

    void showMessage(String message);

    void hideProgress();

    void showStatus(OrderDetails order, OrderStatus orderStatus);

    void cancel();

    void showCancelled();

    /**
     * Called when a reorder puts the first item into an empty cart, which starts its expiry.
     */
    void setCartExpiry();
}
