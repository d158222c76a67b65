/*
 * Contract for the single-notification screen's presenter: it loads one notification by id and
 * deletes it.
 */
package notifications;

import app.base.BasePresenter;

/**
 * The presenter of one notification: loads it (marking it read) and deletes it.
 */
public interface NotificationPresenter extends BasePresenter {
    void loadNotification(String notificationId);

    void deleteNotification(String notificationId);
}
