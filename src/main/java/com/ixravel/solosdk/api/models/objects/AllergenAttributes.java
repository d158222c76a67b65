/*
 * Holds one allergen's display data with its name in a single language. AllergenCdn.convert fills
 * it through the setters, copying image and display order unchanged. displayOrder is a primitive,
 * so it reads 0 when absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of an allergen, its name already in the app's language.
 */
public class AllergenAttributes {
    @SerializedName("name")
    private String name;

    @SerializedName("image-uri")
    private String image;

    @SerializedName("display-order")
    private int displayOrder;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
