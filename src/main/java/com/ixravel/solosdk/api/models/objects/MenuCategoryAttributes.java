/*
 * Name and display order of a category as the backend resource gives them, as a plain string and
 * an int, which MenuCategory keeps apart from its translated top-level name.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a menu category resource.
 */
public class MenuCategoryAttributes {
    @SerializedName("name")
    private String name;

    @SerializedName("display-order")
    private int displayOrder;

    public String getName() {
        return name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
