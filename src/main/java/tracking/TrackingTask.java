/*
 * Runnable that logs Firebase's tutorial-complete event for kind 4 and does nothing for any other
 * kind.
 */
package tracking;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * An analytics event sent on the tracker's thread; kind 4 is the end of the onboarding.
 */
public final class TrackingTask implements Runnable {
    public final CartEventTracker tracker;
    public final Context context;
    public final int kind;

    public TrackingTask(CartEventTracker tracker, Context context, int kind) {
        this.tracker = tracker;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // Logged with null parameters, so the event carries no extra fields.
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, null);
        }
    }
}
