/*
 * Holds one shared Ably realtime client and subscribes callbacks to per-order channels whose names
 * are built from the current concept id. Channel names follow the
 * solo:merchant-<concept>:order-<order> pattern. Subscribing wraps the callback in
 * MessageListener, registers it and then attaches the channel. The client is created when the
 * class is initialised, and the debug environment flag decides which client options it gets.
 */
package app.realtime;

import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.Message;

import java.util.AbstractMap;
import java.util.Arrays;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppCache;


import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.util.Log;

import kotlin.jvm.functions.Function1;
import network.ApiConstants;

public final class RealtimeChannels {
    /**
     * Companion and instance are static, so every caller that goes through Holder.getInstance gets
     * the same object and therefore the same client.
     */
    @NotNull
    public static final Holder Companion = new Holder();
    @NotNull
    public static RealtimeChannels instance = new RealtimeChannels();

    /**
     * Nullable, so subscribe and unsubscribeAll check it and do nothing when it is null.
     */
    @Nullable
    public AblyRealtime client = new AblyRealtime(ApiConstants.isDebugEnvironment() ? new ClientOptions("YOUR_ABLY_API_KEY") : new ClientOptions("YOUR_OTHER_ABLY_API_KEY"));

    public final void subscribe(String channelName, Function1<? super Message, Unit> callback) {
        Channel channel;
        AblyRealtime client = this.client;
        // A missing client, channel map or channel makes the call a silent no-op, and the callback
        // never runs.
        if (!(client == null || client.channels == null || (channel = client.channels.get(channelName)) == null)) {
            MessageListener ml = new MessageListener(callback);
            // Holds the channel's monitor while registering the listener and attaching. Attach
            // comes after subscribe, so the listener is already in place when the channel begins
            // delivering messages.
            synchronized (channel) {
                Log.v(Channel.TAG, "subscribe(); channel = " + channel.name);
                channel.subscribe(ml);
                channel.attach();
            }
        }
    }

    public final String getDriverAssignChannel(String orderNumber) {
        return com.garvatro.frames.di.component.a_2.c(new Object[]{AppCache.getInstance().getConcept().getId(), orderNumber}, 2, "solo:merchant-%s:order-%s:driver:assign", "format(format, *args)");
    }

    public final void subscribeOrderUpdates(@NotNull String orderId, @NotNull Function1<? super Message, Unit> onMessageReceived) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        // For concept 7 and order 55 this yields solo:merchant-7:order-55:update.
        String channelName = String.format("solo:merchant-%s:order-%s:update", Arrays.copyOf(new Object[]{AppCache.getInstance().getConcept().getId(), orderId}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(channelName, "format(format, *args)");
        subscribe(channelName, onMessageReceived);
    }

    public final void unsubscribeAll() {
        Iterable<Channel> it;
        AblyRealtime client = this.client;
        if (client != null) {
            AblyRealtime.Channels channels = client.channels;
            if (channels != null && (it = channels.values()) != null) {
                // Removes listeners from each channel in the client's channel map; the client is
                // not closed here.
                for (Channel channel : it) {
                    channel.unsubscribe();
                }
            }
        }
    }

    public static final class Holder {
        @NotNull
        public final RealtimeChannels getInstance() {
            RealtimeChannels current;
            // Returns the shared static instance, read while holding this holder's monitor.
            synchronized (this) {
                current = RealtimeChannels.instance;
            }
            return current;
        }
    }
}
