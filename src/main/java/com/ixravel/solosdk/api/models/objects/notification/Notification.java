/*
 * Wraps a notification's id, data and read status. The status lives in the nested Attributes, and
 * the status accessors keep working even when Gson leaves attributes null.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;

/**
 * A notification sent to the customer.
 */
public class Notification {
    @SerializedName("id")
    private String id;

    @SerializedName("notif-data")
    private NotifData notifData;

    @SerializedName("attributes")
    private Attributes attributes = new Attributes();

    /** Whether the customer has read it ("read" or "unread"). */
    public static class Attributes {
        @SerializedName("status")
        private String status;

        @SerializedName("created-at")
        private String createdAt;
    }

    public String getId() {
        return id;
    }

    public NotifData getNotifData() {
        return notifData;
    }

    public String getStatus() {
        // A null attributes object reads as a null status instead of throwing.
        return attributes == null ? null : attributes.status;
    }

    public void setStatus(String status) {
        // Recreates attributes if the JSON set it to null, so setStatus never throws on it.
        if (attributes == null) {
            attributes = new Attributes();
        }
        attributes.status = status;
    }

    public boolean isRead() {
        // An exact, case-sensitive match: only "read" counts, so null, "unread" or "Read" all give
        // false.
        return "read".equals(getStatus());
    }
}
