// Stand-in for io.ably.lib.util.Log of the Ably realtime client: its log, written to Android's.
package io.ably.lib.util;

/**
 * Writes every level, unlike Ably's Log, which drops messages below its set level.
 */
public class Log {
    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
