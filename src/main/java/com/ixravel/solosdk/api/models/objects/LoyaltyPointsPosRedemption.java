/*
 * Holds a till redemption as the backend returns it: the points spent, their value, a numeric
 * code, an expiry kept as the raw string, and QR data for scanning.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A code for redeeming loyalty points at a store's till.
 */
public class LoyaltyPointsPosRedemption {
    @SerializedName("points")
    private int points;

    @SerializedName("value")
    private double value;

    /**
     * Numeric; a missing key reads as 0, and qrData stays null when its key is absent.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("expires-at")
    private String expiresAt;

    @SerializedName("qr-data")
    private QrData qrData;

    public int getPoints() {
        return points;
    }

    public double getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public QrData getQrData() {
        return qrData;
    }
}
