/*
 * Holds an ingredient's name and selected flag. Selected has only a setter, so callers can set it
 * but read it only through Gson.
 */
package com.ixravel.solosdk.api.models.objects.order;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of an order's ingredient line.
 */
public class OrderIngredientAttributes {
    @SerializedName("name")
    private String name;

    @SerializedName("selected")
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
