/*
 * Per-order client on BaseApi with no shared instance. fetchRatings sends OrderService's
 * getOrderRatings for the given order id with HeaderFactory's JSON headers and passes the reply
 * through enqueue to the callback.
 */
package app.api.client;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.service.OrderService;

/**
 * One order's calls: the order, its statuses, employees, cancellation, feedback and payment, through
 * service and enqueue; fetchRatings for the topics it can be rated on.
 */
public final class OrderFeedbackRequest extends BaseApi<OrderService> {

    public OrderFeedbackRequest() {
        super(OrderService.class);
    }

    public final void fetchRatings(String orderId, ApiCallback callback) {
        enqueue(service.getOrderRatings(HeaderFactory.instance.getJsonHeaders(), orderId), callback);
    }
}
