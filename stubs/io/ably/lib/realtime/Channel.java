// Stand-in for io.ably.lib.realtime.Channel of the Ably realtime client (see ChannelBase).
package io.ably.lib.realtime;

public class Channel extends ChannelBase {
    Channel(String name) {
        super(name);
    }
}
