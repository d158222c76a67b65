/*
 * Carries a modifier group in whichever of its JSON shapes arrives, so fields from one shape stay
 * at their defaults in the others. The top-level min, max and display order are separate from the
 * same values in attributes. There are two modifier lists: "modifiers" as the item lists them, and
 * modifierItems, which the setter replaces with resolved ModifierItem objects. Getters hand out
 * the live collections, so changes made through them alter the group itself.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A modifier group. As a menu item lists it, it carries the rules the item sets (minimum, maximum,
 * defaults, exclusions, visibility) and the modifiers it binds; resolved, it holds its attributes
 * and its modifier items; as a past order's "modifier-group" resource, its attributes.
 */
public class ModifierGroup {
    @SerializedName("id")
    private String id;

    /**
     * Created up front so that callers and ModifierGroupCdn.convert can fill it through
     * getAttributes() without a null check.
     */
    @SerializedName("attributes")
    private ModifierGroupAttributes attributes = new ModifierGroupAttributes();

    @SerializedName("min")
    private int min;

    @SerializedName("max")
    private int max;

    @SerializedName("display-order")
    private int displayOrder;

    @SerializedName("free-modifiers-count")
    private int freeModifiersCount;

    /**
     * A LinkedHashSet, so each default modifier id appears once and ids keep the order in which
     * they were first seen.
     */
    @SerializedName("default-modifiers")
    private Set<String> defaultModifiers = new LinkedHashSet<>();

    @SerializedName("exclude-modifiers")
    private ArrayList<Integer> excludeModifiers = new ArrayList<>();

    @SerializedName("excluded-locations")
    private ArrayList<String> excludedLocations = new ArrayList<>();

    @SerializedName("location-ids")
    private ArrayList<String> locationIds = new ArrayList<>();

    @SerializedName("modifiers")
    private ArrayList<ModifierItem> modifiers = new ArrayList<>();

    /**
     * Has no initializer, so it stays null when the key is absent and must be checked before use.
     */
    @SerializedName("visibility-config")
    private VisibilityConfig visibilityConfig;

    /**
     * Independent of the modifiers list above. setModifierItems keeps the list it is given rather
     * than a copy.
     */
    @SerializedName("modifier-items")
    private List<ModifierItem> modifierItems = new ArrayList<>();

    @SerializedName("group-type")
    private ModifierGroupType type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModifierGroupAttributes getAttributes() {
        return attributes;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getFreeModifiersCount() {
        return freeModifiersCount;
    }

    public Set<String> getDefaultModifiers() {
        return defaultModifiers;
    }

    public ArrayList<Integer> getExcludeModifiers() {
        return excludeModifiers;
    }

    public void setExcludeModifiers(ArrayList<Integer> excludeModifiers) {
        this.excludeModifiers = excludeModifiers;
    }

    public ArrayList<String> getExcludedLocations() {
        return excludedLocations;
    }

    public ArrayList<String> getLocationIds() {
        return locationIds;
    }

    public ArrayList<ModifierItem> getModifiers() {
        return modifiers;
    }

    public VisibilityConfig getVisibilityConfig() {
        return visibilityConfig;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public void setType(ModifierGroupType type) {
        this.type = type;
    }

    /**
     * Copies the ids into a new LinkedHashSet. Duplicates collapse to their first occurrence, and
     * later changes to the caller's collection no longer reach the group. A null argument throws
     * from the set's constructor. Example: ["a","b","a"] becomes {a, b}.
     */
    public void setDefaultModifiers(Collection<String> defaultModifiers) {
        this.defaultModifiers = new LinkedHashSet<>(defaultModifiers);
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }
}
