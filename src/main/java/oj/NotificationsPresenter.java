/*
 * Drives the notification list. It keeps one LinkedList of notifications, shared with the adapter
 * through getNotifications and getNotification, and lastPage from the latest reply's pagination.
 * loadNotifications replaces the list on page 1 and appends on later pages. markNotificationRead,
 * deleteNotification and onDialogConfirmed change the server first and update the local list only
 * on success. loadDigitalCoupon fetches all campaigns and picks the one with the given id, and
 * every error reaches the view as a translated message.
 */
package oj;

import app.api.OrderApi;
import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.NotificationService;
import app.campaigns.CampaignArrayType;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter of the notification list: loads pages of the customer's notifications (page 1 starts
 * the list again), marks one read, deletes one or all of them, and finds the digital coupon (a
 * campaign) a notification leads to.
 */
public final class NotificationsPresenter implements OrderContract {
    public final NotificationsView view;
    /**
     * getNotifications returns this same instance and the view receives it too, so callers see
     * later changes without getting a new reference.
     */
    public final LinkedList<Notification> notifications = new LinkedList<>();
    /**
     * Starts at 1 before any load; after a load it holds the reply's total page count, defaulting
     * to 1.
     */
    public int lastPage = 1;

    public NotificationsPresenter(NotificationsView view) {
        this.view = view;
        view.setPresenter(this);
    }

    private NotificationService service() {
        return ApiClient.instance.createService(NotificationService.class);
    }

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
    public void loadNotifications(final int page) {
        service().getNotifications(HeaderFactory.instance.getJsonHeaders(), String.valueOf(page))
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject reply = new JSONObject(data.toString());
                            List<Notification> loaded = AppUtils.getGson().fromJson(reply.getJSONArray("data").toString(),
                                    new TypeToken<List<Notification>>() {}.getType());
                            // Any page number of 1 or below, including 0 or a negative one, starts
                            // the list over. For example, page 1 and then page 2 with 10 items
                            // each leave 20 items, while loading page 1 again leaves 10.
                            if (page <= 1) {
                                notifications.clear();
                            }
                            // Pages are appended in arrival order, so loading the same page twice
                            // adds its items twice.
                            notifications.addAll(loaded);
                            JSONObject meta = reply.optJSONObject("meta");
                            JSONObject pagination = meta == null ? null : meta.optJSONObject("pagination");
                            // A missing "meta", "pagination" or "total_pages" each gives 1, so a
                            // reply without pagination looks like a single page.
                            lastPage = pagination == null ? 1 : pagination.optInt("total_pages", 1);
                            // The view gets the shared list itself, not a copy.
                            view.onNotificationsLoaded(notifications, lastPage);
                        } catch (Exception e) {
                            // If the array fails to map, the exception comes before clear, so the
                            // list stays as it was and the view gets a message.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        view.showMessage(errorMessage(error));
                    }
                }));
    }

    @Override
    public List<Notification> getNotifications() {
        return notifications;
    }

    @Override
    public Notification getNotification(int position) {
        // Out-of-range positions return null instead of throwing, so callers must check; for
        // example, position 5 in a 5-item list gives null.
        return position >= 0 && position < notifications.size() ? notifications.get(position) : null;
    }

    @Override
    public int getLastPage() {
        return lastPage;
    }

    @Override
    public void markNotificationRead(String notificationId) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "read");
        service().updateNotification(HeaderFactory.instance.getJsonHeaders(), notificationId, body)
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Every local entry with the matching id is set to read, including
                        // duplicates from reloaded pages. The view is not told, so a row changes
                        // only when it is bound again.
                        for (Notification notification : notifications) {
                            if (notificationId.equals(notification.getId())) {
                                notification.setStatus("read");
                            }
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        // A failure is only logged, and the local status stays as it was.
                        AppUtils.logError(error);
                    }
                }));
    }

    @Override
    public void loadDigitalCoupon(final String campaignId) {
        // All campaigns are fetched on every call; nothing here caches them.
        OrderApi.getInstance().fetchCampaigns(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    Campaign[] campaigns = AppUtils.getGson().fromJson(new JSONObject(data.toString()).getJSONArray("data").toString(),
                            new CampaignArrayType().getType());
                    for (Campaign campaign : campaigns) {
                        // Campaigns with a null id are skipped, and the first match opens the
                        // coupon and ends the search.
                        if (campaign.getId() != null && campaign.getId().equals(campaignId)) {
                            view.openDigitalCoupon(campaign);
                            return;
                        }
                    }
                    // Reached when no campaign matches; the English text is used when the
                    // translation is missing.
                    view.showMessage(AppCache.getInstance().getTranslationOrDefault("coupon_not_available", "This coupon is no longer available"));
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Object error) {
                view.showMessage(errorMessage(error));
            }
        });
    }

    @Override
    public void deleteNotification(int position) {
        // The notification object is captured now, so the removal on success targets the same
        // entry even if positions shift while the request is in flight.
        Notification notification = getNotification(position);
        if (notification == null) {
            return;
        }
        service().deleteNotification(HeaderFactory.instance.getJsonHeaders(), notification.getId())
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Removes the first entry equal to the captured notification, then lets
                        // the view refresh.
                        notifications.remove(notification);
                        view.onNotificationDeleted();
                    }

                    @Override
                    public void onError(Object error) {
                        view.showMessage(errorMessage(error));
                    }
                }));
    }

    /** Clear All clears every listed notification. */
    @Override
    public Collection<Notification> getSelectedNotifications() {
        // Returns a copy, so clearing the list later does not empty a collection a caller already
        // holds.
        return new ArrayList<>(notifications);
    }

    @Override
    public void onDialogConfirmed() {
        // The request sends no ids, and the local list is cleared only after the server reports
        // success.
        service().deleteNotifications(HeaderFactory.instance.getJsonHeaders())
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        notifications.clear();
                        view.onNotificationDeleted();
                    }

                    @Override
                    public void onError(Object error) {
                        view.showMessage(errorMessage(error));
                    }
                }));
    }
}
