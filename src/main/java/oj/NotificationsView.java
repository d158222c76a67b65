/*
 * Callbacks the notification list presenter uses: a loaded list with its page count, a matched
 * campaign to open, a finished deletion and a message to show. It is parameterised with
 * OrderContract, the presenter type it pairs with.
 */
package oj;

import app.base.BaseView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

/**
 * The notification list screen: a loaded page (with the number of pages), the digital coupon a
 * notification leads to, a deletion and the errors.
 */
public interface NotificationsView extends BaseView<OrderContract> {
    /**
     * Receives the presenter's own list, which changes as later pages load.
     */
    void onNotificationsLoaded(LinkedList<Notification> notifications, int pageCount);

    void openDigitalCoupon(Campaign digitalCoupon);

    void onNotificationDeleted();

    void onNotifData(NotifData notifData);

    void showMessage(String message);
}
