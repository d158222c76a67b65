/*
 * Two Gson-mapped strings, a type and a value. The class stores them and interprets neither.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;

/**
 * Where a notification leads.
 */
public class NotifDeeplink {
    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
