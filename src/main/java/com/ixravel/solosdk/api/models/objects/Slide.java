/*
 * Builds a slide from a JSON object in two steps. parse lets ModelGson.fromAttributes fill the
 * mapped fields, then sets id itself from the object's "id" key.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import org.json.JSONObject;

/**
 * One slide of a slider: its image and where a tap leads ("url", "category" or "item" and its
 * value).
 */
public class Slide {
    @SerializedName("id")
    private String id;

    @SerializedName("image-uri")
    private String imageUri;

    @SerializedName("link-type")
    private String linkType;

    @SerializedName("link-value")
    private String linkValue;

    public String getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public static Slide parse(JSONObject object) {
        Slide slide = ModelGson.fromAttributes(object, Slide.class);
        // Overwrites whatever id the mapping left. optString gives an empty string rather than
        // null when the object has no "id" key.
        slide.id = object.optString("id");
        return slide;
    }
}
