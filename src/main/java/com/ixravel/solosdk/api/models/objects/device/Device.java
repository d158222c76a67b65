/*
 * Gson-mapped registration id and attributes. Unlike the other wrappers, attributes has no
 * default, so getAttributes returns null when the JSON omits it.
 */
package com.ixravel.solosdk.api.models.objects.device;

import com.google.gson.annotations.SerializedName;

/**
 * The device registration the backend returns.
 */
public class Device {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private DeviceAttributes attributes;

    public String getId() {
        return id;
    }

    public DeviceAttributes getAttributes() {
        return attributes;
    }
}
