/*
 * Exercises the notification list presenter and the single-notification presenter against the
 * StandInSession backend. notify creates notifications through the session's control path and
 * returns the new id; the list is then loaded through NotificationsPresenter into ListView, whose
 * latches mark each callback. The main test relies on call order: the list is loaded before a row
 * is read, the read mark is polled for, and row 0 is deleted before the rest of the selection is
 * cleared. A second test loads one notification, deletes it and then fails to load it again. The
 * last test clears the token and checks that the list call is refused.
 */
package oj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.callback.HeaderFactory;
import app.api.callback.SecurePreferences;
import app.api.service.PaginatedRatingsApi;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

import notifications.NotificationPresenterImpl;
import notifications.NotificationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * The notification center against the backend stand-in: the restaurant sends notifications, the
 * list pages them in, one is read (the unread count drops), deleted, and the rest cleared; a notification's own screen
 * loads and deletes it; a signed-out call is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsOnStandInTest {

    /**
     * Latches are plain fields, so load and the test can swap a used latch for a fresh one before
     * the next call.
     */
    static final class ListView implements NotificationsView {
        CountDownLatch loaded = new CountDownLatch(1);
        CountDownLatch deleted = new CountDownLatch(1);
        CountDownLatch coupon = new CountDownLatch(1);
        CountDownLatch message = new CountDownLatch(1);
        LinkedList<Notification> notifications;
        Campaign campaign;
        String text;

        @Override
        public void onNotificationsLoaded(LinkedList<Notification> notifications, int pageCount) {
            // A copy is kept so that each assertion reads the list as it stood at this callback.
            this.notifications = new LinkedList<>(notifications);
            loaded.countDown();
        }

        @Override
        public void openDigitalCoupon(Campaign digitalCoupon) {
            campaign = digitalCoupon;
            coupon.countDown();
        }

        @Override
        public void onNotificationDeleted() {
            deleted.countDown();
        }

        @Override
        public void onNotifData(NotifData notifData) {
        }

        @Override
        public void showMessage(String message) {
            text = message;
            this.message.countDown();
        }
    }

    /**
     * Posts the notification to that customer's control path, with a JSON body built by
     * concatenation. It returns data.id from the reply so that the test can find the notification
     * later.
     */
    private static String notify(String customerId, String title, String type, String value) throws Exception {
        return StandInSession.control("_control/customers/" + customerId + "/notifications",
                "{\"title\":\"" + title + "\",\"message\":\"Tap to see\",\"type\":\"" + type + "\",\"value\":\"" + value + "\"}")
                .getJSONObject("data").getString("id");
    }

    /** What the toolbar's count reads: the total of the unread page. */
    private static int unreadCount() throws Exception {
        // Calls the page API directly with page "1" through getRatingsPage, and execute runs the
        // call on this thread. The raw body's meta.pagination.total is then read, so the count
        // covers every page and not only the rows of page one.
        String body = app.api.callback.ApiClient.instance.createService(PaginatedRatingsApi.class)
                .getRatingsPage(HeaderFactory.instance.getJsonHeaders(), "1").execute().body().string();
        return new JSONObject(body).getJSONObject("meta").getJSONObject("pagination").getInt("total");
    }

    private static LinkedList<Notification> load(NotificationsPresenter presenter, ListView view) throws Exception {
        // A fresh latch is made on every load, because a latch opened by an earlier load would let
        // await return before this load answers.
        view.loaded = new CountDownLatch(1);
        presenter.loadNotifications(1);
        StandInSession.await(view.loaded);
        return view.notifications;
    }

    @Test
    public void theListLoadsAndItsNotificationsAreReadDeletedAndCleared() throws Exception {
        StandInSession.start();
        String customerId = StandInSession.signIn();
        // Two notifications are sent, and the later one is expected first in the list, which the
        // next assertions check by its id.
        notify(customerId, "Weekend deal", "promotions", "701");
        String newest = notify(customerId, "Your order", "order", "1");
        ListView view = new ListView();
        NotificationsPresenter presenter = new NotificationsPresenter(view);

        LinkedList<Notification> list = load(presenter, view);
        assertEquals(newest, list.getFirst().getId());
        // The title is localised and is read for the en-us locale.
        assertEquals("Your order", list.getFirst().getNotifData().getTitle().getValue("en-us"));
        assertEquals(false, list.getFirst().isRead());

        // The count is read before the mark, so the check after it is a drop of exactly one.
        int unread = unreadCount();
        presenter.markNotificationRead(newest);
        // No callback confirms the read mark, so the list is reloaded every 100 ms, up to 50 times
        // (about five seconds), until the newest row reads as read.
        boolean read = false;
        for (int i = 0; i < 50 && !read; i++) {
            Thread.sleep(100);
            read = load(presenter, view).getFirst().isRead();
        }
        assertTrue("the notification was not marked read", read);
        assertEquals("the toolbar's unread count drops", unread - 1, unreadCount());

        // The value 701 sent with the promotions notification is the campaign id loaded here.
        presenter.loadDigitalCoupon("701");
        StandInSession.await(view.coupon);
        assertEquals("701", view.campaign.getId());

        // Deletes by position: 0 is the newest row, whose id must then be gone from a reload.
        presenter.deleteNotification(0);
        StandInSession.await(view.deleted);
        assertTrue(load(presenter, view).stream().noneMatch(n -> n.getId().equals(newest)));

        // The deleted latch is already open from the single delete, so it is replaced before the
        // clear.
        view.deleted = new CountDownLatch(1);
        // A non-empty selection is required before the clear dialog is confirmed, and the reload
        // afterwards must be empty.
        assertTrue(!presenter.getSelectedNotifications().isEmpty());
        presenter.onDialogConfirmed();
        StandInSession.await(view.deleted);
        assertTrue(load(presenter, view).isEmpty());
    }

    @Test
    public void oneNotificationLoadsAndIsDeleted() throws Exception {
        StandInSession.start();
        String id = notify(StandInSession.signIn(), "Fresh menu", "home", "");
        CountDownLatch shown = new CountDownLatch(1);
        CountDownLatch deleted = new CountDownLatch(1);
        CountDownLatch failed = new CountDownLatch(1);
        // One-element arrays let the anonymous view store results that the test, which can only
        // capture effectively final locals, reads afterwards.
        NotifData[] data = new NotifData[1];
        String[] error = new String[1];
        NotificationPresenterImpl presenter = new NotificationPresenterImpl(new NotificationView() {
            @Override
            public void showNotificationDetail(NotifData notifData) {
                data[0] = notifData;
                shown.countDown();
            }

            @Override
            public void showNotifications(LinkedList<Notification> notifications, int totalElements) {
            }

            @Override
            public void showError(String message) {
                error[0] = message;
                failed.countDown();
            }

            @Override
            public void showCampaign(Campaign campaign) {
            }

            @Override
            public void onNotificationDeleted() {
                deleted.countDown();
            }
        });

        presenter.loadNotification(id);
        StandInSession.await(shown);
        assertEquals("Fresh menu", data[0].getTitle().getValue("en-us"));
        presenter.deleteNotification(id);
        StandInSession.await(deleted);
        // The same id is loaded again after the delete, and the failure message must name that id.
        presenter.loadNotification(id);
        StandInSession.await(failed);
        assertEquals("No notification " + id, error[0]);
    }

    @Test
    public void aSignedOutListIsRefused() throws Exception {
        StandInSession.start();
        // Clearing the stored token before any call sends the list request without a bearer token;
        // the refusal arrives through showMessage.
        SecurePreferences.getInstance().clearToken();
        ListView view = new ListView();
        new NotificationsPresenter(view).loadNotifications(1);
        StandInSession.await(view.message);
        assertNotNull(view.text);
        assertEquals("A valid bearer token is required", view.text);
    }
}
