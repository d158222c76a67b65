/*
 * Holds a loyalty redemption request: the customer's number, the received code, the amount as a
 * string, and a free-form extras object.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The body that redeems a loyalty provider's points with the code the customer received.
 */
public class RedeemProviderBody {
    @SerializedName("customer")
    private int customer;

    @SerializedName("code")
    private String code;

    @SerializedName("amount")
    private String amount;

    /**
     * Gson writes any JsonObject here as nested JSON, with its members as they stand.
     */
    @SerializedName("extras")
    private JsonObject extras;

    public RedeemProviderBody(int customer, String code, String amount, JsonObject extras) {
        this.customer = customer;
        this.code = code;
        this.amount = amount;
        this.extras = extras;
    }
}
