/*
 * Converts the multilingual form of an allergen into the single-language Allergen. convert picks
 * the name for one locale through Translated.getValue and copies image and display order as they
 * are. The nested Attributes class is package-private, and its fields are read directly rather
 * than through getters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An allergen as the menu's "allergens" list holds it: {id, attributes: {name: {en-us, ar-sa, fr},
 * image-uri, display-order}}.
 */
public class AllergenCdn {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    /**
     * The allergen in one language, as menu items show it.
     */
    public static Allergen convert(AllergenCdn cdn, String locale) {
        Allergen allergen = new Allergen();
        allergen.setId(cdn.id);
        // A missing name object gives an empty name instead of a NullPointerException.
        allergen.getAttributes().setName(cdn.attributes.name == null ? "" : cdn.attributes.name.getValue(locale));
        allergen.getAttributes().setImage(cdn.attributes.image);
        allergen.getAttributes().setDisplayOrder(cdn.attributes.displayOrder);
        return allergen;
    }

    static final class Attributes {
        @SerializedName("name")
        Translated name;
        @SerializedName("image-uri")
        String image;
        @SerializedName("display-order")
        int displayOrder;
    }
}
