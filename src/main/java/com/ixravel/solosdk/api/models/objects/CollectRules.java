/*
 * earnPoint is a whole number while perSar can be fractional; both read 0 when their keys are
 * absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * How a loyalty tier earns points.
 */
public class CollectRules {
    @SerializedName("earn-point")
    private int earnPoint;

    @SerializedName("per-sar")
    private double perSar;

    public int getEarnPoint() {
        return earnPoint;
    }

    public double getPerSar() {
        return perSar;
    }
}
