package backend;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.types.ClientOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's side of the realtime service: what the backend publishes on a channel
 * (an order's status change on "solo:merchant-{conceptId}:order-{orderId}:update", a driver's
 * assignment on "...:driver:assign") goes to the realtime stand-in (io.ably.lib.* in stubs/), which
 * hands it to that channel's subscribers in this process. Every message is also kept in
 * {@link #published} in the order sent.
 */
public final class Realtime {

    /** One published message. */
    public static final class Message {
        public final String channel;
        public final String name;
        public final String data;

        Message(String channel, String name, String data) {
            this.channel = channel;
            this.name = name;
            this.data = data;
        }
    }

    public static final List<Message> published = new ArrayList<>();

    private static final AblyRealtime CLIENT = new AblyRealtime(new ClientOptions("backend-stand-in"));

    private Realtime() {
    }

    public static void publish(String channel, String name, String data) {
        synchronized (published) {
            published.add(new Message(channel, name, data));
        }
        CLIENT.channels.get(channel).publish(name, data);
    }
}
