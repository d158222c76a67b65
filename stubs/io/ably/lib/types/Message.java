// Stand-in for io.ably.lib.types.Message of the Ably realtime client: a message on a channel, its
// event name and its data.
package io.ably.lib.types;

public class Message {
    public String id;
    public String name;
    public Object data;
    public String clientId;
    public long timestamp;

    public Message() {
    }

    public Message(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public String toString() {
        return "{Message name=" + name + " data=" + data + "}";
    }
}
