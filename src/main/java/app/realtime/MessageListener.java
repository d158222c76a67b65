/*
 * Adapts a Kotlin one-argument function into an Ably channel listener, so that each message
 * delivered on the channel is passed straight to that function.
 */
package app.realtime;

import io.ably.lib.types.Message;

import io.ably.lib.realtime.ChannelBase;

import kotlin.jvm.functions.Function1;

public final class MessageListener implements ChannelBase.MessageListener {
    public final Function1 callback;

    public MessageListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onMessage(Message message) {
        Function1 onMessageReceived = this.callback;
        // Both Kotlin null checks throw before the callback runs if either the callback or the
        // message is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onMessageReceived, "$onMessageReceived");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "it");
        onMessageReceived.invoke(message);
    }
}
