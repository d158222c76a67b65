/*
 * Gson-mapped content of a notification: its deeplink, translated title and message, creation time
 * and image uri. No field has a default, so each getter returns null when its key is absent.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Translated;

/**
 * The data a notification carries.
 */
public class NotifData {
    @SerializedName("deeplink")
    private NotifDeeplink deeplink;

    /**
     * A Translated, so callers choose the language with getValue(locale), which falls back to
     * English.
     */
    @SerializedName("title")
    private Translated title;

    @SerializedName("message")
    private Translated message;

    /**
     * Kept as the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("created-at")
    private String createdAt;

    @SerializedName("image-uri")
    private String imageUri;

    public NotifDeeplink getDeeplink() {
        return deeplink;
    }

    public Translated getTitle() {
        return title;
    }

    public Translated getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getImageUri() {
        return imageUri;
    }
}
