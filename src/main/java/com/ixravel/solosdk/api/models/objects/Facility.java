/*
 * Maps one of a store's facilities: an id at the top level and a nested attributes object,
 * pre-created so getAttributes() is non-null when the reply omits it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A facility a store offers (parking, seating, ...), from a store reply's included facilities.
 */
public class Facility {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private FacilityAttributes attributes = new FacilityAttributes();

    public String getId() {
        return id;
    }

    public FacilityAttributes getAttributes() {
        return attributes;
    }
}
