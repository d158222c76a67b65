/*
 * Wraps a rating's id and attributes for Gson. Attributes starts as an empty RatingAttributes, so
 * getAttributes is non-null unless the JSON gives null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A rating topic of an order's feedback and the customer's rating of it.
 */
public class Rating {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private RatingAttributes attributes = new RatingAttributes();

    public String getId() {
        return id;
    }

    public RatingAttributes getAttributes() {
        return attributes;
    }
}
