/*
 * Gson wrapper of a modifier line's id and attributes. Attributes starts as an empty
 * OrderModifierItemAttributes, so it is non-null unless the JSON gives null.
 */
package com.ixravel.solosdk.api.models.objects.order;

import com.google.gson.annotations.SerializedName;

/**
 * A modifier line of a past order ("modifier" resource).
 */
public class OrderModifierItem {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private OrderModifierItemAttributes attributes = new OrderModifierItemAttributes();

    public String getId() {
        return id;
    }

    public OrderModifierItemAttributes getAttributes() {
        return attributes;
    }
}
