/*
 * Gson wrapper of an ingredient line's id and attributes. Attributes starts as an empty
 * OrderIngredientAttributes, so it is non-null unless the JSON gives null.
 */
package com.ixravel.solosdk.api.models.objects.order;

import com.google.gson.annotations.SerializedName;

/**
 * An ingredient line of a past order ("item-ingredient" resource).
 */
public class OrderIngredient {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private OrderIngredientAttributes attributes = new OrderIngredientAttributes();

    public String getId() {
        return id;
    }

    public OrderIngredientAttributes getAttributes() {
        return attributes;
    }
}
