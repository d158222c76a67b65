// Stand-in for io.ably.lib.types.ClientOptions of the Ably realtime client (not served here): the
// key a client is made with. The stand-in reaches no server.
package io.ably.lib.types;

public class ClientOptions {
    public String key;
    public String clientId;

    public ClientOptions() {
    }

    public ClientOptions(String key) {
        this.key = key;
    }
}
