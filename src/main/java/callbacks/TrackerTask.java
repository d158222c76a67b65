/*
 * Captures what one tracking call needs so it can run later, possibly on another thread. run calls
 * trackRegistration with the context and value whatever kind holds.
 */
package callbacks;

import android.content.Context;

import tracking.CartEventTracker;

/**
 * Runs one tracking call on the tracker's executor; kind 3 reports a registration with its method
 * (guest, google, app).
 */
public final class TrackerTask implements Runnable {

    public final CartEventTracker tracker;
    /**
     * The Context is held until run, so the object passed in stays reachable until the task has
     * run.
     */
    public final Context context;
    public final String value;
    public final int kind;

    public TrackerTask(CartEventTracker tracker, Context context, String value, int kind) {
        this.tracker = tracker;
        this.context = context;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                tracker.trackRegistration(context, value);
                return;
        }
    }
}
