/*
 * One entry of the loyalty history, with its type, points, creation time as the raw string, and
 * optional details; Gson fills them all and getters expose them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A loyalty transaction in the customer's history.
 */
public class LoyaltyTransaction {
    /**
     * Null when the entry has no "details" key, so getDetails() can return null.
     */
    @SerializedName("details")
    private LoyaltyTransactionDetails details;

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("points")
    private int points;

    /**
     * Kept as the string received; no parsing into a date happens here.
     */
    @SerializedName("created-at")
    private String createdAt;

    public LoyaltyTransactionDetails getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    /** "earn" or "redeem". */
    public String getType() {
        return type;
    }

    public int getPoints() {
        return points;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
