/*
 * Public name and image-uri fields, set by Gson and readable or writable directly.
 */
package com.ixravel.solosdk.api.models.objects.curbside;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a car maker.
 */
public class CarMakerAttributes {
    @SerializedName("name")
    public String name;

    @SerializedName("image-uri")
    public String imageUri;
}
