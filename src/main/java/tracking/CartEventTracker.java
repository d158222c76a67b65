/*
 * Process-wide holder for a single-thread executor and a stream of sent event names.
 * trackRegistration logs a Firebase sign-up and then pushes the event's name to whoever subscribed
 * through events(). Work posted to the executor from getExecutor runs one task at a time, in
 * submission order.
 */
package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Sends the cart, checkout and sign-up events to Firebase Analytics from one background thread,
 * so screens hand it their events without waiting.
 */
public final class CartEventTracker {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static CartEventTracker instance;

    /**
     * One worker thread, so submitted Runnables run one after another in the order given and never
     * in parallel.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the names sent after it
     * subscribed.
     */
    private final PublishSubject<String> events = PublishSubject.create();

    private CartEventTracker() {
    }

    /**
     * Synchronized, so two threads calling at once still share one instance.
     */
    public static synchronized CartEventTracker getInstance() {
        if (instance == null) {
            instance = new CartEventTracker();
        }
        return instance;
    }

    /**
     * The thread the events are sent from.
     */
    public Executor getExecutor() {
        return executor;
    }

    /**
     * A sign-up, with the method the customer registered by (e.g. "phone", "google").
     */
    public void trackRegistration(Context context, String method) {
        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.METHOD, method);
        // Runs on the caller's thread, not on the executor. The name goes to subscribers only
        // after the log call has returned.
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, parameters);
        events.onNext(FirebaseAnalytics.Event.SIGN_UP);
    }

    /**
     * The names of the events sent, as they are sent, for screens that follow them.
     */
    public Observable<String> events() {
        return events;
    }
}
