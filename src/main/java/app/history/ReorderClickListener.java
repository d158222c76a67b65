/*
 * Click handler of an order row's reorder button. It first records a "re_order_this" analytics
 * event when analytics is enabled and the user has not opted out. Then it either shows the
 * menu-only message as a notification and stops, or asks the presenter to load the order, showing
 * a loading dialog when the row's context is an activity.
 */
package app.history;

import android.view.View;

import app.analytics.AnalyticsHolder;
import app.analytics.tracking.AnalyticsTracker;
import app.config.FeatureFlags;
import app.core.AppCache;

import com.ixravel.base.BaseActivity;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

/**
 * The reorder button of an order row: loads the order with its items for a reorder, which checks
 * that everything is still available and puts the items into the cart. A menu-only application
 * takes no orders and shows its message instead.
 */
public final class ReorderClickListener implements View.OnClickListener {
    public final OrderViewHolder holder;
    public final OrderHistory order;

    public ReorderClickListener(OrderViewHolder holder, OrderHistory order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        if (FeatureFlags.isAnalyticsEnabled()) {
            AnalyticsTracker analyticsTracker = AnalyticsHolder.tracker;
            // The tracker may be null, so both the null check and the opt-out check run before
            // tracking.
            if (analyticsTracker != null && !analyticsTracker.hasOptedOut()) {
                analyticsTracker.track("re_order_this", null);
            }
        }
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), holder.context);
            return;
        }
        // Other context types get no loading dialog, but the load still starts.
        if (holder.context instanceof BaseActivity) {
            ((BaseActivity) holder.context).showLoadingDialog();
        }
        holder.presenter.loadOrder(order.getId(), -1, false, true);
    }
}
