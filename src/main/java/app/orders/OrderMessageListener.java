/*
 * Realtime message handler with two roles chosen by mode. Mode 0 moves the driver marker on an
 * order detail screen while the order is being delivered. Other modes watch order updates on the
 * rating screen and, once the order reaches arrival, load ratings and show loading.
 */
package app.orders;

import app.core.AppCache;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.DriverData;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;

import io.ably.lib.types.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.main.OrderRatingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 tracks the driver's location for an {@link OrderDetailPresenter};
 * any other mode reacts to order updates for an {@link OrderRatingPresenter}.
 */
public final class OrderMessageListener implements Function1<Message, Unit> {
    public final int mode;
    public final Object target;

    @Override
    public Unit invoke(Message message) {
        switch (mode) {
            case 0: {
                OrderDetailPresenter presenter = (OrderDetailPresenter) target;
                OrderStatus status = presenter.orderDetails.getOrderStatus();
                // Messages are dropped until both a driver and an order status exist.
                if (presenter.driver == null || status == null) {
                    return Unit.INSTANCE;
                }

                // Only statuses from delivery in progress through arrival, inclusive, move the
                // marker.
                if (status.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && status.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                    try {
                        JSONObject jsonObject = new JSONObject(message.data.toString());
                        DriverData driver = DriverData.parse(jsonObject);
                        // Ids are compared as text, ignoring case, so a numeric driver id can
                        // match the order's string driver id.
                        if (String.valueOf(driver.getId()).equalsIgnoreCase(presenter.orderDetails.getDriverId())) {
                            // A zero latitude or longitude is treated as no position and is
                            // skipped.
                            if (driver.getLatitude() == 0 || driver.getLongitude() == 0) {
                                return Unit.INSTANCE;
                            }
                            LatLng latLng = new LatLng(driver.getLatitude(), driver.getLongitude());
                            presenter.view.updateDriverLocation(latLng, driver.getMobile());
                        }
                    } catch (JSONException e) {
                        // Bad payloads are only logged, and the marker keeps its last position.
                        e.printStackTrace();
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                OrderRatingPresenter presenter = (OrderRatingPresenter) target;
                try {
                    JSONObject jsonObject = new JSONObject(message.data.toString());
                    OrderData orderData = OrderData.parse(jsonObject.getJSONObject("order"));
                    // Ratings only matter from arrival to finish. Anything at or past arrival
                    // ends the realtime subscriptions.
                    if (orderData.getOrderStatus().getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                        if (orderData.getOrderStatus().getSequence() <= OrderStatusType.FINISHED.getValue()) {
                            // Ratings load unless the OrderRatings preference has been set to
                            // false; a missing preference counts as true.
                            if (AppCache.getInstance().prefs.getBoolean("OrderRatings", true)) {
                                presenter.loadRatings();
                            }
                            presenter.view.showEmptyList();
                        }
                        // showLoading runs for every status at or past arrival, including statuses
                        // beyond FINISHED, which skip the ratings.
                        presenter.showLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public OrderMessageListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
