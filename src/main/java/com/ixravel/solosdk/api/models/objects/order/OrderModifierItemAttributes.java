/*
 * Holds a modifier line's id, name, price and quantity as Gson reads them. Id and quantity also
 * have setters, so callers can adjust them after parsing.
 */
package com.ixravel.solosdk.api.models.objects.order;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of an order's modifier line.
 */
public class OrderModifierItemAttributes {
    /**
     * Mapped from "modifier-id", not "id", so getId returns that value, which is separate from the
     * resource id kept in OrderModifierItem.
     */
    @SerializedName("modifier-id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("quantity")
    private int quantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
