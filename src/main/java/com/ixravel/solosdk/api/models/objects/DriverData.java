/*
 * Parses a driver's id, position and phone number from a realtime message, and accepts the data
 * either wrapped under "driver" or flat at the top level.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import org.json.JSONObject;

/**
 * The driver's position that a realtime driver message carries.
 */
public class DriverData {
    @SerializedName("id")
    private String id;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("mobile")
    private String mobile;

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * optJSONObject gives null when "driver" is missing or is not an object. So
     * {"driver":{"latitude":24.7}} reads the inner object, while {"latitude":24.7} is read as it
     * stands; coordinates absent from both stay 0.0.
     */
    public static DriverData parse(JSONObject object) {
        JSONObject driver = object.optJSONObject("driver");
        return ModelGson.fromJson(driver != null ? driver : object, DriverData.class);
    }
}
