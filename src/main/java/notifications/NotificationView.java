/*
 * Callbacks the single-notification presenter uses to show a notification's content, report an
 * error or confirm a deletion. showNotifications and showCampaign are declared as well, so every
 * implementation must provide them.
 */
package notifications;

import app.base.BaseView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

/**
 * The view side of one notification: its content, its deletion, and the errors.
 */
public interface NotificationView extends BaseView {
    void showNotificationDetail(NotifData notifData);

    void showNotifications(LinkedList<Notification> notifications, int totalElements);

    void showError(String message);

    void showCampaign(Campaign campaign);

    void onNotificationDeleted();
}
