/*
 * Wraps one FirebaseAnalytics instance, and the constructor turns collection on or off from the
 * analytics flag. track logs events straight to Firebase, updateUser ties later events to the
 * customer held in PreferencesStore, and reset clears both the user and the collected data.
 * ItemAnalytics and ProductAnalytics check hasOptedOut before they track.
 */
package app.analytics.tracking;

import android.content.Context;
import android.os.Bundle;

import app.config.FeatureFlags;
import app.core.PreferencesStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.solosdk.api.models.objects.Customer;

/**
 * The app's event tracker: named events with optional parameters, sent to Firebase Analytics
 * under the signed-in customer's id.
 */
public final class AnalyticsTracker {
    private final FirebaseAnalytics analytics;
    private final boolean optedOut;

    public AnalyticsTracker(Context context) {
        // The application context keeps the tracker from holding on to whatever Activity or
        // Service was passed in.
        this.analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        // The flag is read once here, so a later change is not seen until a new tracker is built.
        this.optedOut = !FeatureFlags.isAnalyticsEnabled();
        analytics.setAnalyticsCollectionEnabled(!optedOut);
    }

    /**
     * Callers send an event only when this is false.
     */
    public boolean hasOptedOut() {
        return optedOut;
    }

    public void track(String event, Bundle parameters) {
        analytics.logEvent(event, parameters);
    }

    /**
     * Events that follow carry the stored customer's id; a guest sends none.
     */
    public void updateUser() {
        PreferencesStore store = PreferencesStore.getInstance();
        Customer customer = store != null ? store.getCustomer() : null;
        analytics.setUserId(customer != null ? customer.getId() : null);
    }

    /**
     * Forgets the user and the data collected so far, as on logout.
     */
    public void reset() {
        analytics.setUserId(null);
        analytics.resetAnalyticsData();
    }
}
