/*
 * One ingredient stored with a favorite: its numeric ingredient id, name, unit price and quantity,
 * as Gson reads them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An ingredient saved with a favorite.
 */
public class FavoriteIngredients {
    /**
     * A long here, while Ingredient keeps its ingredient id as a string; a missing key reads as 0.
     */
    @SerializedName("ingredient-id")
    private long ingredientId;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("quantity")
    private int quantity;

    public long getIngredientId() {
        return ingredientId;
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
