/*
 * Public id and attributes filled by Gson. Attributes starts as an empty CarMakerAttributes, so it
 * can be read before or without parsing.
 */
package com.ixravel.solosdk.api.models.objects.curbside;

import com.google.gson.annotations.SerializedName;

/**
 * A car maker a customer can pick for curbside pickup.
 */
public class CarMaker {
    @SerializedName("id")
    public String id;

    @SerializedName("attributes")
    public CarMakerAttributes attributes = new CarMakerAttributes();
}
