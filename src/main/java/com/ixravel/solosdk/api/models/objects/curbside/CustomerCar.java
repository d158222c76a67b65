/*
 * Public id and attributes filled by Gson. Attributes starts as an empty CustomerCarAttributes, so
 * it is non-null unless the JSON gives null.
 */
package com.ixravel.solosdk.api.models.objects.curbside;

import com.google.gson.annotations.SerializedName;

/**
 * A car the customer saved for curbside pickup.
 */
public class CustomerCar {
    @SerializedName("id")
    public String id;

    @SerializedName("attributes")
    public CustomerCarAttributes attributes = new CustomerCarAttributes();
}
