/*
 * Gson fills the brand, the last four digits and the gateway token from a saved card's attributes;
 * the digits field is also public and can be written directly.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a saved card.
 */
public class CustomerCardAttributes {
    @SerializedName("brand")
    private String brand;

    /**
     * A string, so leading zeros such as "0042" are kept.
     */
    @SerializedName("last-4-digits")
    public String last4Digits;

    public String getBrand() {
        return brand;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    /** The gateway's token for the card, which pays an order with it (saveCardToken). */
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
