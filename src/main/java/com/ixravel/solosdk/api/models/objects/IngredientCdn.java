package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An ingredient as the menu lists it.
 */
public class IngredientCdn {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public static Ingredient convert(IngredientCdn cdn, String locale) {
        Ingredient ingredient = new Ingredient();
        ingredient.setId(cdn.id);
        return ingredient;
    }
}
