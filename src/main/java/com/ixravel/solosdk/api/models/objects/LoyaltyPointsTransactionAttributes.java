/*
 * Read-only values of an order's loyalty transaction: the provider, the kind, the money amount and
 * the points, all filled by Gson.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of an order's loyalty transaction.
 */
public class LoyaltyPointsTransactionAttributes {
    @SerializedName("provider")
    private String provider;

    @SerializedName("type")
    private String type;

    /**
     * amount is a double and points an int; both read 0 when the key is absent, while provider and
     * type stay null.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("points")
    private int points;

    public String getProvider() {
        return provider;
    }

    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public int getPoints() {
        return points;
    }
}
