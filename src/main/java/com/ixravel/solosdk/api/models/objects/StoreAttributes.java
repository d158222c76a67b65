/*
 * Gson fills a store's attributes. Distance is the one value callers can set after parsing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a store.
 */
public class StoreAttributes {
    @SerializedName("name")
    private String name;

    @SerializedName("image-uri")
    private String image;

    @SerializedName("lat")
    private double lat;

    /**
     * The JSON key is "long", a Java keyword, so the field is named lng.
     */
    @SerializedName("long")
    private double lng;

    /**
     * Boxed, so a store without a distance key stays null rather than 0. setDistance can fill it
     * in or clear it later.
     */
    @SerializedName("distance")
    private Double distance;

    @SerializedName("open-deliver")
    private boolean openDeliver;

    @SerializedName("open-pickup")
    private boolean openPickup;

    /**
     * The three enabled values are ints rather than booleans, read from the JSON as numbers; an
     * absent key gives 0.
     */
    @SerializedName("pickup-enabled")
    private int pickupEnabled;

    @SerializedName("delivery-enabled")
    private int deliveryEnabled;

    @SerializedName("curbside-enabled")
    private int curbsideEnabled;

    /**
     * Public and without a getter, unlike the other fields. An absent key gives 0.
     */
    @SerializedName("has-prompt-for-table-number")
    public int hasPromptForTableNumber;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public int getPickupEnabled() {
        return pickupEnabled;
    }

    public int getDeliveryEnabled() {
        return deliveryEnabled;
    }

    public int getCurbsideEnabled() {
        return curbsideEnabled;
    }

    public boolean getOpenDeliver() {
        return openDeliver;
    }

    public boolean getOpenPickup() {
        return openPickup;
    }
}
