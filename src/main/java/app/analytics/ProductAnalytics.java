/*
 * Sends one purchase_order event through the shared AnalyticsHolder tracker for a placed order,
 * carrying its id, store id, order type and payment method. Nothing is sent unless the analytics
 * flag is on and a tracker exists that has not opted out.
 */
package app.analytics;

import android.os.Bundle;

import app.analytics.tracking.AnalyticsTracker;
import app.config.FeatureFlags;

import com.ixravel.solosdk.api.models.objects.Store;

/**
 * Product analytics of a placed order: one "purchase_order" event with the order, its store, its
 * order type and its payment method, through the app's tracker.
 */
public final class ProductAnalytics {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    public static final ProductAnalytics instance = new ProductAnalytics();

    private ProductAnalytics() {
    }

    public void purchaseEvent(String orderId, Store store, String orderType, String paymentMethod) {
        AnalyticsTracker tracker = AnalyticsHolder.tracker;
        if (!FeatureFlags.isAnalyticsEnabled() || tracker == null || tracker.hasOptedOut()) {
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putString("order_id", orderId);
        // A null store leaves store_id out of the bundle instead of failing.
        if (store != null) {
            parameters.putString("store_id", store.getId());
        }
        parameters.putString("order_type", orderType);
        parameters.putString("payment_method", paymentMethod);
        tracker.track("purchase_order", parameters);
    }
}
