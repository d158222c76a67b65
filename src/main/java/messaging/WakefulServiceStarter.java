/*
 * Starts a service with an intent while holding one shared timed wake lock, acquired for up to one
 * minute for each newly started intent.
 */
package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import wakelock.TimedWakeLock;

import java.util.concurrent.TimeUnit;

public final class WakefulServiceStarter {
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    public static TimedWakeLock holder;
    public static final Object lock = new Object();

    public static ComponentName startWakefulService(Context context, Intent intent) {
        ComponentName startService;
        synchronized (lock) {
            // The holder is created once under the class lock and enabled at creation.
            if (holder == null) {
                TimedWakeLock wakeLockHolder = new TimedWakeLock(context);
                holder = wakeLockHolder;
                synchronized (wakeLockHolder.lock) {
                    wakeLockHolder.enabled = true;
                }
            }
            // An intent that already carries the marker has had its wake lock acquired before.
            boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            // The marker is set before starting so the service receives it.
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            startService = context.startService(intent);
            // When no service was started, no wake lock is acquired.
            if (startService == null) {
                startService = null;
            } else if (!booleanExtra) {
                // Acquiring only for unmarked intents means a re-sent intent does not take the
                // lock twice.
                holder.acquire(TIMEOUT_MILLIS);
            }
        }
        return startService;
    }
}
