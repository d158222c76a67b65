package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An allergen as the menu lists it.
 */
public class AllergenCdn {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public static Allergen convert(AllergenCdn cdn, String locale) {
        Allergen allergen = new Allergen();
        allergen.setId(cdn.id);
        return allergen;
    }
}
