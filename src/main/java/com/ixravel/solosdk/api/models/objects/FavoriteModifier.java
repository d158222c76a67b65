/*
 * One modifier stored with a favorite, with its numeric id, name, price and chosen quantity; Gson
 * fills the fields and the class exposes only getters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A modifier saved with a favorite.
 */
public class FavoriteModifier {
    /**
     * Numeric, unlike ModifierItem.getId(), which yields a string; absent keys leave 0 and 0.0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("quantity")
    private int quantity;

    public long getId() {
        return id;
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
}
