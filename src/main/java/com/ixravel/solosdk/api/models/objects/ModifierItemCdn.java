/*
 * Reads a modifier from the menu's list and, through convert, builds a ModifierItem for one locale
 * with its pick state reset. The raw attributes sit in a package-private nested class that Gson
 * fills and only convert reads.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A modifier as the menu's "modifiers" list holds it: {id, attributes: {name: {en-us, ar-sa, fr},
 * image-uri, price, minimum, maximum, enabled, display-order, excluded-locations}}.
 */
public class ModifierItemCdn {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    /**
     * The modifier in one language, unselected, at quantity 1.
     */
    public static ModifierItem convert(ModifierItemCdn cdn, String locale) {
        ModifierItem item = new ModifierItem();
        item.setId(cdn.id);
        ModifierItemAttributes attributes = item.getAttributes();
        // A missing name yields "" as the text and an empty Translated on the next line, so
        // neither field of the result is null.
        attributes.setName(cdn.attributes.name == null ? "" : cdn.attributes.name.getValue(locale));
        attributes.setTranslatedName(cdn.attributes.name == null ? new Translated() : cdn.attributes.name);
        attributes.setImage(cdn.attributes.image);
        attributes.setPrice(cdn.attributes.price);
        // The menu record has no quantity, so every converted modifier starts at 1, and selected
        // keeps its false default.
        attributes.setQuantity(1);
        attributes.setMinimum(cdn.attributes.minimum);
        attributes.setMaximum(cdn.attributes.maximum);
        attributes.setEnabled(cdn.attributes.enabled);
        attributes.setDisplayOrder(cdn.attributes.displayOrder);
        // Copied into a new list, so changing the item's excluded locations leaves the menu record
        // untouched. ModifierGroupCdn.convert, by contrast, shares its list.
        attributes.setExcludedLocations(new ArrayList<>(cdn.attributes.excludedLocations));
        return item;
    }

    static final class Attributes {
        @SerializedName("name")
        Translated name;
        @SerializedName("image-uri")
        String image;
        @SerializedName("price")
        double price;
        @SerializedName("minimum")
        int minimum;
        @SerializedName("maximum")
        int maximum;
        /**
         * Defaults to 1, so a modifier whose JSON omits "enabled" comes out of convert with
         * enabled 1. An explicit 0 overrides the default.
         */
        @SerializedName("enabled")
        int enabled = 1;
        @SerializedName("display-order")
        int displayOrder;
        @SerializedName("excluded-locations")
        ArrayList<String> excludedLocations = new ArrayList<>();
    }
}
