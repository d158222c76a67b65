/*
 * Pairs the resource id with its attributes. attributes starts as an empty ApplicationAttributes,
 * so getAttributes returns an object even before any JSON is read.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The application (the storefront) as the backend's "application" resource: its menus, order types,
 * payments and look.
 */
public class Application {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private ApplicationAttributes attributes = new ApplicationAttributes();

    public String getId() {
        return id;
    }

    public ApplicationAttributes getAttributes() {
        return attributes;
    }
}
