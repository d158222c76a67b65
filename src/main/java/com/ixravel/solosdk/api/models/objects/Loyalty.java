/*
 * Maps the loyalty account resource: the id sits at the top level, and balances and tier sit in
 * attributes, which is non-null when the reply omits it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's loyalty account.
 */
public class Loyalty {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private LoyaltyAttributes attributes = new LoyaltyAttributes();

    public String getId() {
        return id;
    }

    public LoyaltyAttributes getAttributes() {
        return attributes;
    }
}
