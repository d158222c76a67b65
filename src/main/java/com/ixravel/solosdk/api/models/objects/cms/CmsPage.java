/*
 * A Gson-mapped page with an id and attributes that carry its url.
 */
package com.ixravel.solosdk.api.models.objects.cms;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import org.json.JSONObject;

/**
 * A content page (terms, calories, ...) that the app opens by its url.
 */
public class CmsPage {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private CmsPageAttributes attributes = new CmsPageAttributes();

    public String getId() {
        return id;
    }

    public CmsPageAttributes getAttributes() {
        return attributes;
    }

    /**
     * An instance method that never reads this and returns a new CmsPage from ModelGson.fromJson,
     * so any instance, even an empty one, can do the parsing.
     */
    public CmsPage parse(JSONObject object) {
        return ModelGson.fromJson(object, CmsPage.class);
    }
}
