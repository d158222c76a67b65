/*
 * Reads an ingredient from the menu's ingredients list, with its name in several languages, and
 * converts it into a single-language Ingredient for display and the cart. The nested Attributes
 * class mirrors the JSON, and convert copies each value across while setting the customer's
 * starting choices.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An ingredient as the menu's "ingredients" list holds it: {id, attributes: {name: {en-us, ar-sa,
 * fr}, image-uri, price, minimum, enabled, display-order}}.
 */
public class IngredientCdn {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    /**
     * The ingredient in one language. Every ingredient starts kept (selected), once, at its price;
     * the customer removes what he does not want.
     */
    public static Ingredient convert(IngredientCdn cdn, String locale) {
        Ingredient ingredient = new Ingredient();
        // The id copied is the menu ingredient's own; ingredientId on the result stays null.
        ingredient.setId(cdn.id);
        IngredientAttributes attributes = ingredient.getAttributes();
        // A missing name becomes an empty string instead of null; otherwise the text comes from
        // Translated.getValue for the given locale.
        attributes.setName(cdn.attributes.name == null ? "" : cdn.attributes.name.getValue(locale));
        attributes.setImage(cdn.attributes.image);
        attributes.setPrice(cdn.attributes.price);
        attributes.setQuantity(1);
        attributes.setMinimum(cdn.attributes.minimum);
        attributes.setEnabled(cdn.attributes.enabled);
        attributes.setDisplayOrder(cdn.attributes.displayOrder);
        attributes.setSelected(true);
        return ingredient;
    }

    static final class Attributes {
        @SerializedName("name")
        Translated name;
        @SerializedName("image-uri")
        String image;
        @SerializedName("price")
        double price;
        @SerializedName("minimum")
        int minimum;
        /**
         * Defaults to 1 so an ingredient whose JSON lacks "enabled" converts as enabled; an
         * explicit 0 still disables it.
         */
        @SerializedName("enabled")
        int enabled = 1;
        @SerializedName("display-order")
        int displayOrder;
    }
}
