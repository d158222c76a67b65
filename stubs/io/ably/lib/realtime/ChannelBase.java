// Stand-in for io.ably.lib.realtime.ChannelBase of the Ably realtime client. A small in-process
// replacement: what is published on a channel reaches the subscribers of every attached channel of
// that name in this process (so a stand-in of the backend can publish order updates), on the
// publisher's thread.
package io.ably.lib.realtime;

import io.ably.lib.types.Message;
import io.ably.lib.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ChannelBase {
    public static final String TAG = Channel.class.getName();

    public interface MessageListener {
        void onMessage(Message message);
    }

    /** The attached channels of each name, across the clients of this process. */
    private static final Map<String, List<ChannelBase>> ATTACHED = new ConcurrentHashMap<>();

    public final String name;
    public ChannelState state = ChannelState.initialized;
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<MessageListener>> namedListeners = new ConcurrentHashMap<>();

    ChannelBase(String name) {
        this.name = name;
    }

    /**
     * Attaches at once, unlike Ably, whose attach is asynchronous and passes through the attaching
     * state.
     */
    public synchronized void attach() {
        if (state != ChannelState.attached) {
            ATTACHED.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(this);
            state = ChannelState.attached;
        }
    }

    public synchronized void detach() {
        List<ChannelBase> channels = ATTACHED.get(name);
        if (channels != null) {
            channels.remove(this);
        }
        state = ChannelState.detached;
    }

    public synchronized void subscribe(MessageListener listener) {
        Log.v(TAG, "subscribe(); channel = " + name);
        listeners.add(listener);
        attach();
    }

    public synchronized void subscribe(String event, MessageListener listener) {
        namedListeners.computeIfAbsent(event, k -> new CopyOnWriteArrayList<>()).add(listener);
        attach();
    }

    public void unsubscribe() {
        listeners.clear();
        namedListeners.clear();
    }

    public void unsubscribe(MessageListener listener) {
        listeners.remove(listener);
        for (List<MessageListener> list : namedListeners.values()) {
            list.remove(listener);
        }
    }

    public void publish(String event, Object data) {
        publish(new Message(event, data));
    }

    /**
     * Stamps the local time and delivers on the caller's thread, dropping the message if no
     * channel of this name is attached; Ably sends it to its service, which delivers it
     * asynchronously.
     */
    public void publish(Message message) {
        List<ChannelBase> channels = ATTACHED.get(name);
        if (channels == null) {
            return;
        }
        message.timestamp = System.currentTimeMillis();
        for (ChannelBase channel : new ArrayList<>(channels)) {
            channel.deliver(message);
        }
    }

    private void deliver(Message message) {
        for (MessageListener listener : listeners) {
            listener.onMessage(message);
        }
        List<MessageListener> named = message.name == null ? null : namedListeners.get(message.name);
        if (named != null) {
            for (MessageListener listener : named) {
                listener.onMessage(message);
            }
        }
    }
}
