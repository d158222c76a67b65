/*
 * Holds the loyalty balances and tier as Gson reads them; the class has no setters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a loyalty account.
 */
public class LoyaltyAttributes {
    /**
     * Both balances are doubles read from separate keys, and each reads 0.0 when the reply omits
     * it.
     */
    @SerializedName("current-balance")
    private double currentBalance;

    @SerializedName("current-balance-amount")
    private double currentBalanceAmount;

    @SerializedName("point-conversion")
    private String pointConversion;

    /**
     * Nested tier object, null when "loyalty-tier" is absent.
     */
    @SerializedName("loyalty-tier")
    private Tier loyaltyTier;

    public double getCurrentBalance() {
        return currentBalance;
    }

    public double getCurrentBalanceAmount() {
        return currentBalanceAmount;
    }

    public String getPointConversion() {
        return pointConversion;
    }

    public Tier getLoyaltyTier() {
        return loyaltyTier;
    }
}
