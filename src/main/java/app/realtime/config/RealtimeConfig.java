/*
 * Static settings for a realtime client: agent name and version strings, the transport factory
 * class name, fallback hosts, and timeout and retry intervals, all in milliseconds. The timing
 * fields and the transport name are not final, so other code can change them at runtime for every
 * reader.
 */
package app.realtime.config;

import java.text.DecimalFormat;

public final class RealtimeConfig {
    /**
     * Formatting 1.0 with the pattern "0.0" yields "1.0".
     */
    public static final String agentVersion = new DecimalFormat("0.0").format(1.0);

    /**
     * Joins the two parts with a hyphen, giving "android-1.1.5".
     */
    public static final String agentName =
            String.format("%s-%s", "android", "1.1.5");

    /**
     * The "$" separates the outer class from its nested Factory class, the form that a lookup by
     * class name expects.
     */
    public static String transportFactoryClassName = "io.ably.lib.transport.WebSocketTransport$Factory";

    public static final String[] fallbackHosts = {
            "A.ably-realtime.com",
            "B.ably-realtime.com",
            "C.ably-realtime.com",
            "D.ably-realtime.com",
            "E.ably-realtime.com",
    };

    public static int connectTimeout      = 15_000;  // 15 seconds
    public static int httpRequestTimeout  = 30_000;  // 30 seconds
    public static int realtimeTimeout     = 15_000;  // 15 seconds
    public static int httpRetryTimeout    =  4_000;  //  4 seconds
    public static int channelRetryTimeout = 15_000;  // 15 seconds

    public static long initialRetryDelay     =         10_000;  // 10 seconds
    public static long maxIdleInterval       =    600_000;  // 10 minutes
    public static long connectionStateTtl    =     20_000;  // 20 seconds
    public static long suspendedRetryTimeout =     60_000;  //  1 minute
}
