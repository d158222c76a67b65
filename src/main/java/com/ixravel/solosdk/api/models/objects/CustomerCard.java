/*
 * Maps a saved card resource: its id at the top level, and brand, last digits and token in the
 * nested attributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A payment card the customer saved.
 */
public class CustomerCard {
    @SerializedName("id")
    public String id;

    /**
     * Starts empty so getAttributes() is non-null when the reply has no "attributes" key.
     */
    @SerializedName("attributes")
    public CustomerCardAttributes attributes = new CustomerCardAttributes();

    public String getId() {
        return id;
    }

    public CustomerCardAttributes getAttributes() {
        return attributes;
    }
}
