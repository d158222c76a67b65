// Stand-in for io.ably.lib.realtime.ChannelState of the Ably realtime client.
package io.ably.lib.realtime;

public enum ChannelState {
    initialized, attaching, attached, detaching, detached, failed
}
