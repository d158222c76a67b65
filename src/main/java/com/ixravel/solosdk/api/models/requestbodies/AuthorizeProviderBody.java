/*
 * Gson writes the integer customer and the reference string under "customer" and "reference". Both
 * are set once in the constructor and have no getters.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body that asks a loyalty provider to send the customer a redemption code.
 */
public class AuthorizeProviderBody {
    @SerializedName("customer")
    private int customer;

    @SerializedName("reference")
    private String reference;

    public AuthorizeProviderBody(int customer, String reference) {
        this.customer = customer;
        this.reference = reference;
    }
}
