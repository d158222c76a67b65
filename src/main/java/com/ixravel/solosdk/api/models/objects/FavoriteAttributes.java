/*
 * Holds what a favorite saved: the menu item and category ids, its name, image and price, and the
 * chosen modifiers and ingredients, as Gson reads them from hyphenated keys.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The attributes of a favorite.
 */
public class FavoriteAttributes {
    @SerializedName("item-id")
    private String itemId;

    /**
     * No getter here; Favorite.getCategoryId() reads it through package access.
     */
    @SerializedName("category-id")
    String categoryId;

    @SerializedName("name")
    private String name;

    @SerializedName("image-uri")
    private String imageUri;

    /**
     * A double, so amounts such as 12.5 keep their fraction; a missing key leaves 0.0.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("modifiers")
    private ArrayList<FavoriteModifier> modifiers = new ArrayList<>();

    /**
     * Named ingredientsList in Java but read from the "ingredients" key; both lists start empty
     * rather than null.
     */
    @SerializedName("ingredients")
    private ArrayList<FavoriteIngredients> ingredientsList = new ArrayList<>();

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public double getPrice() {
        return price;
    }

    public ArrayList<FavoriteModifier> getModifiers() {
        return modifiers;
    }

    public ArrayList<FavoriteIngredients> getIngredientsList() {
        return ingredientsList;
    }
}
