/*
 * Wraps the per-platform update rule; only the Android entry is mapped, and it is null when the
 * reply has no "android" key.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The application's update requirement, per platform.
 */
public class ForceUpdate {
    @SerializedName("android")
    private AndroidForceUpdate android;

    public AndroidForceUpdate getAndroid() {
        return android;
    }
}
