/*
 * The message comes in two fixed languages under separate keys, so callers pick English or Arabic
 * themselves. needUpdate is a primitive and reads false when "need-update" is absent. version is a
 * plain string; comparing it is left to callers.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The Android update requirement: the version, whether it is required, and the message and link to
 * show.
 */
public class AndroidForceUpdate {
    @SerializedName("version")
    private String version;

    @SerializedName("need-update")
    private boolean needUpdate;

    @SerializedName("message-en")
    private String messageEnglish;

    @SerializedName("message-ar")
    private String messageArabic;

    @SerializedName("url")
    private String url;

    public String getVersion() {
        return version;
    }

    public String getMessageEnglish() {
        return messageEnglish;
    }

    public String getMessageArabic() {
        return messageArabic;
    }

    public String getUrl() {
        return url;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }
}
