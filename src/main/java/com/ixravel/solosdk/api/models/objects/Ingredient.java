/*
 * Serves both as a menu item's ingredient reference, read by Gson, and as the resolved ingredient
 * the customer edits, which IngredientCdn.convert builds.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An ingredient of a menu item. As the item lists it, id is the item's ingredient entry and
 * ingredientId the ingredient; resolved, its attributes say whether the customer keeps it.
 */
public class Ingredient {
    @SerializedName("id")
    private String id;

    @SerializedName("ingredient-id")
    private String ingredientId;

    /**
     * Pre-created so convert can call getAttributes() and set values on it without allocating one.
     */
    @SerializedName("attributes")
    private IngredientAttributes attributes = new IngredientAttributes();

    public String getId() {
        return id;
    }

    /**
     * IngredientCdn.convert uses this to copy the menu ingredient's id; ingredientId is not
     * touched there.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public IngredientAttributes getAttributes() {
        return attributes;
    }
}
