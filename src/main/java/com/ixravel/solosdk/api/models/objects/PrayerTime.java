/*
 * Gson fills the single public prayer flag from the "prayer" key; a missing key leaves it false.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A prayer time during which stores pause orders.
 */
public class PrayerTime {
    @SerializedName("prayer")
    public boolean prayer;
}
