/*
 * Gson maps the three locale keys to the three fields, and a getter and setter pair exposes each
 * language. A key absent from the JSON leaves its field null.
 */
package com.ixravel.database.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A stored text in the app's three languages, read from the menu under the same locale keys as
 * Translated and kept in one column as JSON.
 */
public final class TranslatedEntity {

    /**
     * The SerializedName values are the JSON keys that Gson reads and writes, so renaming a Java
     * field leaves the stored form unchanged, while changing a key breaks older stored text.
     */
    @SerializedName("en-us")
    private String english;

    @SerializedName("ar-sa")
    private String arabic;

    @SerializedName("fr")
    private String french;

    public final String getEnglish() {
        return english;
    }

    public final void setEnglish(String english) {
        this.english = english;
    }

    public final String getArabic() {
        return arabic;
    }

    public final void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public final String getFrench() {
        return french;
    }

    public final void setFrench(String french) {
        this.french = french;
    }
}
