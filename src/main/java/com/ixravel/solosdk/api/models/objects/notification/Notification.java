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

    public String getId() {
        return id;
    }

    public NotifData getNotifData() {
        return notifData;
    }
}
