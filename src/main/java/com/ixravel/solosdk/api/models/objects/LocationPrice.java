/*
 * Pairs a store id with the item's price there; MenuItem.getPrice(storeId) scans these entries and
 * uses the first whose location id matches.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A menu item's price at one store.
 */
public class LocationPrice {
    @SerializedName("location-id")
    private String locationId;

    @SerializedName("price")
    private double price;

    public String getLocationId() {
        return locationId;
    }

    public double getPrice() {
        return price;
    }
}
