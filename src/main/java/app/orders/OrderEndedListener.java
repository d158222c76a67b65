/*
 * Realtime message handler for an order detail presenter. When a message arrives it detaches from
 * the order's driver-assignment channel and then subscribes the presenter to the driver's location
 * for the same order.
 */
package app.orders;

import app.realtime.RealtimeChannels;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;

import io.ably.lib.types.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderEndedListener implements Function1<Message, Unit> {
    public final OrderDetailPresenter presenter;

    @Override
    public Unit invoke(Message message) {
        RealtimeChannels instance = RealtimeChannels.Companion.getInstance();
        String orderId = presenter.orderDetails.getId();
        String driverChannelName = instance.getDriverAssignChannel(orderId);
        // Leave the driver-assignment channel before tracking the driver itself
        AblyRealtime client = instance.client;
        // Any link in this chain may be null. Detaching is then skipped, but the driver location
        // subscription below still happens.
        if (client != null) {
            AblyRealtime.Channels channels = client.channels;
            if (channels != null) {
                Channel receiveChannel = channels.get(driverChannelName);
                if (receiveChannel != null) {
                    receiveChannel.detach();
                }
            }
        }

        presenter.subscribeDriverLocation(presenter.orderDetails.getId());
        return Unit.INSTANCE;
    }

    public OrderEndedListener(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
