/*
 * A selectable modifier with its attributes and store ids. The price and quantity calls pass
 * straight through to the attributes object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A modifier a customer can pick in a group.
 */
public class ModifierItem {
    @SerializedName("id")
    private String id;

    /**
     * Created with the item, so getPrice, setPrice and setQuantity can delegate to it without a
     * null check unless JSON supplies an explicit null.
     */
    @SerializedName("attributes")
    private ModifierItemAttributes attributes = new ModifierItemAttributes();

    @SerializedName("location-ids")
    private ArrayList<String> locationIds = new ArrayList<>();

    /**
     * Separate from the selected flag inside attributes. Setting one does not change the other.
     */
    @SerializedName("selected")
    public boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModifierItemAttributes getAttributes() {
        return attributes;
    }

    public ArrayList<String> getLocationIds() {
        return locationIds;
    }

    public double getPrice() {
        return attributes.getPrice();
    }

    public void setPrice(double price) {
        attributes.setPrice(price);
    }

    public void setQuantity(int quantity) {
        attributes.setQuantity(quantity);
    }
}
