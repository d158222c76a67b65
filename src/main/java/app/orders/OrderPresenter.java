/*
 * Contract for the order history and order detail screens. It covers loading, polling, refreshing
 * and cancelling an order, reporting earned and redeemed loyalty points and menu items, and
 * binding order, menu and timeline rows to their view holders by position.
 */
package app.orders;

import com.ixravel.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.history.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

import java.util.List;

import app.base.BasePresenter;

public interface OrderPresenter extends BasePresenter {
    void loadOrder(String orderId, int position, boolean updateOrders, boolean fromPolling);

    int getItemCount();

    int getTimelineCount();

    int getStatusPosition(int orderStatusTimelineSequence);

    void pollOrder();

    void cancel();

    void onOrderCompleted();

    boolean isCancellable();

    LoyaltyPointsTransaction getEarnedPoints();

    LoyaltyPointsTransaction getRedeemedPoints();

    List<MenuItem> getMenuItems();

    void bindMenuItem(int position, OrderMenuItemViewHolder holder);

    void bindOrderItem(int position, OrderViewHolder holder);

    void bindTimelineItem(int layoutId, int position, TimeLineViewHolder holder, boolean isCurrentTimeline);

    void refreshOrder();

    void showCancelDialog();

    void showMessage(String message);

    void hideLoader();

    void showOrder(OrderHistory order);
}
