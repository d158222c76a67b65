/*
 * Holds only the device-id string that Gson reads from a registration's attributes.
 */
package com.ixravel.solosdk.api.models.objects.device;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a device registration.
 */
public class DeviceAttributes {
    @SerializedName("device-id")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
