/*
 * primaryColor stays the raw JSON string; turning it into a color is left to callers.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The colors of an application.
 */
public class ApplicationTheme {
    @SerializedName("primary-color")
    private String primaryColor;

    public String getPrimaryColor() {
        return primaryColor;
    }
}
