/*
 * Public fields for a saved car, set by Gson. The car maker is stored as its id, name and
 * image-uri strings, not as a CarMaker object.
 */
package com.ixravel.solosdk.api.models.objects.curbside;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a saved car.
 */
public class CustomerCarAttributes {
    @SerializedName("plate-number")
    public String plateNumber;

    @SerializedName("car-maker-id")
    public String carMakerId;

    @SerializedName("car-maker-name")
    public String carMakerName;

    @SerializedName("car-maker-image-uri")
    public String carMakerImageUri;

    @SerializedName("color")
    public String color;
}
