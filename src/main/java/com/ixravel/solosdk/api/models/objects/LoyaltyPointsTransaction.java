/*
 * Maps an order's loyalty transaction: its id and an attributes object with provider, type, amount
 * and points.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A loyalty transaction attached to an order.
 */
public class LoyaltyPointsTransaction {
    @SerializedName("id")
    private String id;

    /**
     * Not pre-created, unlike the other resource models, so it is null when the reply has no
     * "attributes".
     */
    @SerializedName("attributes")
    private LoyaltyPointsTransactionAttributes attributes;

    public String getId() {
        return id;
    }

    public LoyaltyPointsTransactionAttributes getAttributes() {
        return attributes;
    }
}
