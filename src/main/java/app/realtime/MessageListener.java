package app.realtime;

import io.ably.lib.types.Message;

import tl.e_2;

import zo.l_2;

/**
 * Bridges a realtime channel's listener callback to a single-argument function that receives each
 * incoming Message.
 */
public final class MessageListener implements e_2.e_3 {
    public final l_2 callback;

    public MessageListener(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void c(Message message) {
        l_2 onMessageReceived = this.callback;
        ap.l_2.f(onMessageReceived, "$onMessageReceived");
        ap.l_2.e(message, "it");
        onMessageReceived.invoke(message);
    }
}
