/*
 * Drives the single-notification screen. loadNotification fetches the notification and hands its
 * content to the view; only if it is unread does it send a follow-up update setting its status to
 * read. deleteNotification asks the backend to delete it and tells the view on success. Each call
 * builds a fresh NotificationService from ApiClient and JSON headers from HeaderFactory. Failures
 * are logged and turned into a translated message for the view, except the read update, whose
 * failure is only logged.
 */
package notifications;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.NotificationService;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import org.json.JSONObject;

/**
 * Presenter of one notification's screen: loads it and marks it read, or deletes it.
 */
public final class NotificationPresenterImpl implements NotificationPresenter {
    public final NotificationView view;

    public NotificationPresenterImpl(NotificationView view) {
        this.view = view;
        // The presenter registers itself during construction, so the view can call start and the
        // load methods right after creating it.
        view.setPresenter(this);
    }

    private NotificationService service() {
        return ApiClient.instance.createService(NotificationService.class);
    }

    /**
     * Logs first, then asks ApiErrorParser for a message, with the translated "an_error_occurred"
     * text as the fallback.
     */
    private String errorMessage(Object error) {
        AppUtils.logError(error);
        return ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void loadNotification(final String notificationId) {
        service().getNotification(HeaderFactory.instance.getJsonHeaders(), notificationId)
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // A reply that is not JSON, lacks a "data" object or fails to map goes
                        // through onError, so the view shows the same message as for a network
                        // failure.
                        try {
                            JSONObject reply = new JSONObject(data.toString());
                            Notification notification = AppUtils.getGson().fromJson(reply.getJSONObject("data").toString(), Notification.class);
                            view.showNotificationDetail(notification.getNotifData());
                            // The read update runs after the detail is shown and nothing waits for
                            // it; the view is not refreshed when it completes.
                            if (!notification.isRead()) {
                                markRead(notificationId);
                            }
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        view.showError(errorMessage(error));
                    }
                }));
    }

    /**
     * Sends {"status": "read"} for the id; success needs no action because the notification is
     * already on screen.
     */
    private void markRead(String notificationId) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "read");
        service().updateNotification(HeaderFactory.instance.getJsonHeaders(), notificationId, body)
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(Object error) {
                        // A failed read mark is only logged, so the user sees the notification
                        // without an error while its server status stays unchanged.
                        AppUtils.logError(error);
                    }
                }));
    }

    @Override
    public void deleteNotification(String notificationId) {
        service().deleteNotification(HeaderFactory.instance.getJsonHeaders(), notificationId)
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The view is told only after the server confirms; nothing is removed
                        // locally because this presenter holds no list.
                        view.onNotificationDeleted();
                    }

                    @Override
                    public void onError(Object error) {
                        view.showError(errorMessage(error));
                    }
                }));
    }
}
