/*
 * Operations the notification list screen calls on its presenter. The presenter owns the list:
 * rows are read by position through getNotification and counted through getNotifications. Loads
 * and deletions change the list asynchronously and report back through the view.
 */
package oj;

import app.base.BasePresenter;

import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.Collection;
import java.util.List;

/**
 * The presenter of the notification list: pages of notifications, the one at a row, marking one
 * read, the digital coupon a notification leads to, deleting one, and clearing the listed ones once
 * the user confirms.
 */
public interface OrderContract extends BasePresenter {
    void loadNotifications(int page);

    List<Notification> getNotifications();

    Notification getNotification(int position);

    int getLastPage();

    void markNotificationRead(String notificationId);

    void loadDigitalCoupon(String campaignId);

    void deleteNotification(int position);

    Collection<Notification> getSelectedNotifications();

    void onDialogConfirmed();
}
