// Stand-in for io.ably.lib.realtime.AblyRealtime of the Ably realtime client: a client whose
// channels deliver in this process (see ChannelBase); it connects to no server.
package io.ably.lib.realtime;

import io.ably.lib.types.ClientOptions;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AblyRealtime {
    public final ClientOptions options;
    public final Channels channels = new Channels();

    public AblyRealtime(ClientOptions options) {
        this.options = options;
    }

    public AblyRealtime(String key) {
        this(new ClientOptions(key));
    }

    /**
     * Only detaches the channels here, unlike Ably's close, which also closes the client's
     * connection to its service.
     */
    public void close() {
        for (Channel channel : channels.values()) {
            channel.detach();
        }
    }

    public static final class Channels {
        private final Map<String, Channel> map = new ConcurrentHashMap<>();

        public Channel get(String name) {
            return map.computeIfAbsent(name, Channel::new);
        }

        public void release(String name) {
            Channel channel = map.remove(name);
            if (channel != null) {
                channel.detach();
            }
        }

        public boolean containsKey(Object name) {
            return map.containsKey(name);
        }

        public int size() {
            return map.size();
        }

        public Set<String> keySet() {
            return map.keySet();
        }

        public Collection<Channel> values() {
            return map.values();
        }
    }
}
