/*
 * Holds one text per language, and getValue picks one by locale, with English as both the default
 * and the fallback.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A text in the app's three languages, keyed by the backend's locale tags.
 */
public class Translated {
    @SerializedName("en-us")
    private String english;

    @SerializedName("ar-sa")
    private String arabic;

    @SerializedName("fr")
    private String french;

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getFrench() {
        return french;
    }

    public void setFrench(String french) {
        this.french = french;
    }

    /**
     * The text for a locale tag or language ("en-us"/"en", "fr", anything else Arabic); an empty
     * translation falls back to English.
     */
    public String getValue(String locale) {
        String value;
        // A null locale counts as English. The prefix test ignores case, so "EN-GB" and "en" both
        // choose english, and any other prefix falls through to arabic.
        if (locale == null || locale.toLowerCase().startsWith("en")) {
            value = english;
        } else if (locale.toLowerCase().startsWith("fr")) {
            value = french;
        } else {
            value = arabic;
        }
        // An empty or null French or Arabic text falls back to english. For example,
        // getValue("fr") with french empty returns english. English itself can still be null.
        return value == null || value.isEmpty() ? english : value;
    }
}
