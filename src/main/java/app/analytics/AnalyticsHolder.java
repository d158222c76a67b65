/*
 * Global slot for the app's analytics tracker, shared by every caller.
 */
package app.analytics;

import app.analytics.tracking.AnalyticsTracker;

/**
 * Holds the app's event tracker, which the Application creates; until then it is null and
 * events are skipped.
 */
public final class AnalyticsHolder {
    public static AnalyticsTracker tracker;

    private AnalyticsHolder() {
    }
}
