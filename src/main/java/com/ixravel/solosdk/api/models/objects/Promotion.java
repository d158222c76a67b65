/*
 * A Gson-read pair of an id and its attributes. Attributes starts as an empty PromotionAttributes,
 * so getAttributes is non-null unless the JSON gives null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion: what it gives and the rules a cart must meet.
 */
public class Promotion {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private PromotionAttributes attributes = new PromotionAttributes();

    public String getId() {
        return id;
    }

    public PromotionAttributes getAttributes() {
        return attributes;
    }
}
