/*
 * Extra data on a loyalty history entry.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The details of a loyalty transaction.
 */
public class LoyaltyTransactionDetails {
    /**
     * A boxed Double, so a missing amount stays null instead of reading 0.0; the setter allows
     * replacing it.
     */
    @SerializedName("amount")
    private Double amount;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
