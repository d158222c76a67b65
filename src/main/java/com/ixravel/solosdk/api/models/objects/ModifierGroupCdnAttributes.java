/*
 * The attributes of a modifier group as Gson reads them from the menu, with the name still holding
 * every language. ModifierGroupCdn.convert copies the scalar fields and the excluded locations
 * into ModifierGroupAttributes. It does not carry over the modifier ids or the custom fields.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The attributes of a modifier group as the menu lists it.
 */
public class ModifierGroupCdnAttributes {
    /**
     * Null when the menu omits the name. convert turns that case into an empty string.
     */
    @SerializedName("name")
    private Translated name;

    @SerializedName("code")
    private String code;

    @SerializedName("type")
    private String type;

    @SerializedName("label")
    private String label;

    @SerializedName("minimum")
    private int minimum;

    @SerializedName("maximum")
    private int maximum;

    @SerializedName("display-order")
    private int displayOrder;

    @SerializedName("free-modifiers-count")
    private int freeModifiersCount;

    @SerializedName("enabled")
    private int enabled;

    @SerializedName("excluded-locations")
    private ArrayList<String> excludedLocations = new ArrayList<>();

    /**
     * Modifier ids only, as strings. The modifier details themselves are not held here.
     */
    @SerializedName("modifiers")
    private ArrayList<String> modifiers = new ArrayList<>();

    /**
     * Untyped, so Gson builds whatever the JSON holds: maps for objects, lists for arrays, Double
     * for numbers and String for text.
     */
    @SerializedName("custom-fields")
    public Object customField;

    /**
     * Starts as an empty CustomFieldObject, so it is null only if the JSON sends an explicit null.
     */
    @SerializedName("custom-field-object")
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    public Translated getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getFreeModifiersCount() {
        return freeModifiersCount;
    }

    public int getEnabled() {
        return enabled;
    }

    public ArrayList<String> getExcludedLocations() {
        return excludedLocations;
    }

    public ArrayList<String> getModifiers() {
        return modifiers;
    }
}
