/*
 * AllergenCdn.convert builds these. It sets id through setId and writes into the attributes
 * object, which exists from construction so convert needs no null check.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An allergen shown on a menu item, in the app's language.
 */
public class Allergen {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private AllergenAttributes attributes = new AllergenAttributes();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AllergenAttributes getAttributes() {
        return attributes;
    }
}
