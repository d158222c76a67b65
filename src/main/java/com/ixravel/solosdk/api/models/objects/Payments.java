/*
 * Built either by Gson from the status fields or by the constructor. Only statusDescription has a
 * getter, so status can be read only through Gson.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The payment of an order.
 */
public class Payments {
    @SerializedName("status")
    private String status;

    @SerializedName("status-description")
    private String statusDescription;

    public Payments(String status, String statusDescription) {
        this.status = status;
        this.statusDescription = statusDescription;
    }

    public String getStatusDescription() {
        return statusDescription;
    }
}
