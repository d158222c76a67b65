/*
 * Sign-in methods; Gson maps "email" and "mobile-number" to the constants through their serialized
 * names.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * How customers sign in, as the concept and settings name it.
 */
public enum LoginOption {
    @SerializedName("email")
    EMAIL,
    @SerializedName("mobile-number")
    MOBILE_NUMBER
}
