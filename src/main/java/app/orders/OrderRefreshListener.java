/*
 * On any realtime message, reloads the order statuses and then the current order, passing position
 * -1 and updateOrders true, and not as a poll.
 */
package app.orders;

import io.ably.lib.types.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderRefreshListener implements Function1<Message, Unit> {
    public final OrderDetailPresenter presenter;

    public OrderRefreshListener(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Message message) {
        presenter.loadOrderStatuses();
        presenter.loadOrder(presenter.orderDetails.getId(), -1, true, false);
        return Unit.INSTANCE;
    }
}
