package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A loyalty transaction in the customer's history.
 */
public class LoyaltyTransaction {
    @SerializedName("details")
    private LoyaltyTransactionDetails details;

    public LoyaltyTransactionDetails getDetails() {
        return details;
    }
}
