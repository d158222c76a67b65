/*
 * Gson reads both title and url, but only url has a getter, so title is reachable only through
 * Gson.
 */
package com.ixravel.solosdk.api.models.objects.cms;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a content page.
 */
public class CmsPageAttributes {
    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
