/*
 * Maps the customer resource with Gson: the id sits at the top level and the profile fields in a
 * nested attributes object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in customer, as the backend's "customer" resource.
 */
public class Customer {
    @SerializedName("id")
    private String id;

    /**
     * Pre-filled so getAttributes() is non-null when the reply omits "attributes".
     */
    @SerializedName("attributes")
    private CustomerAttributes attributes = new CustomerAttributes();

    public String getId() {
        return id;
    }

    public CustomerAttributes getAttributes() {
        return attributes;
    }
}
