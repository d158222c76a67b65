/*
 * Maps one entry of a menu reply: an id and an attributes object holding the category and its
 * items, pre-created so getAttributes() is non-null when it is omitted.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a menu reply: a category with its items.
 */
public class MenuCategoryItem {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private MenuCategoryItemAttributes attributes = new MenuCategoryItemAttributes();

    public String getId() {
        return id;
    }

    public MenuCategoryItemAttributes getAttributes() {
        return attributes;
    }
}
