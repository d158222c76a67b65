/*
 * Realtime order-update handler with two roles chosen by mode. Mode 0 reloads the changed order in
 * the detail presenter, but only when that order is in its index map. Other modes update the
 * status and ratings shown on the selection screen and start driver tracking once delivery begins.
 */
package app.orders;

import app.order.menu.OrderSelectionPresenter;

import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;

import io.ably.lib.types.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 reloads the updated order in an {@link OrderDetailPresenter};
 * any other mode refreshes the status shown by an {@link OrderSelectionPresenter}.
 */
public final class OrderUpdateListener implements Function1<Message, Unit> {
    public final int mode;
    public final Object target;

    @Override
    public Unit invoke(Message message) {
        switch (mode) {
            case 0: {
                OrderDetailPresenter presenter = (OrderDetailPresenter) target;
                try {
                    JSONObject jsonObject = new JSONObject(message.data.toString());
                    OrderData orderData = OrderData.parse(jsonObject.getJSONObject("order"));
                    String id = orderData.getId();
                    // Updates for orders not in the map, or mapped to null, are ignored.
                    if (presenter.orderIndexById.containsKey(id)) {
                        if (presenter.orderIndexById.get(id) != null) {
                            presenter.loadOrder(id, presenter.orderIndexById.get(id), true, false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
            default: {
                OrderSelectionPresenter presenter = (OrderSelectionPresenter) target;
                // Progress is hidden before parsing, so it disappears even if the payload is bad.
                presenter.hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(message.data.toString());
                    OrderData orderData = OrderData.parse(jsonObject.getJSONObject("order"));
                    presenter.orderStatus = orderData.getOrderStatus();
                    presenter.view.showOrderStatus(orderData.getOrderStatus());
                    presenter.view.showRatings(orderData.getOrderStatus(), presenter.pendingList);
                    // Driver tracking starts only when no subscription exists yet and the status
                    // is between delivery in progress and arrival, inclusive.
                    if (presenter.driverSubscription == null) {
                        OrderStatus status = presenter.orderStatus;
                        if (status != null && status.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()
                                && presenter.orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                            presenter.subscribeDriverLocation();
                        }
                    }
                } catch (JSONException e) {
                    // A bad payload leaves the previously shown status in place.
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public OrderUpdateListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
