/*
 * Parses like Slide: ModelGson.fromAttributes fills the mapped fields, then id is set from the
 * object's "id" through optString. A missing key gives an empty string, not null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import org.json.JSONObject;

/**
 * A slider of the application, known by its label.
 */
public class Slider {
    @SerializedName("id")
    private String id;

    @SerializedName("label")
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public static Slider parse(JSONObject object) {
        Slider slider = ModelGson.fromAttributes(object, Slider.class);
        slider.id = object.optString("id");
        return slider;
    }
}
