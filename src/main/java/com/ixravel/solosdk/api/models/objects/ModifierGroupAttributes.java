/*
 * The resolved attributes of a modifier group in a single language: a plain string name instead of
 * a per-locale value, the selection bounds, the number of free modifiers and the excluded
 * locations. ModifierGroupCdn.convert fills it through the setters. convert does not copy the
 * visibility config, so it leaves that field null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The attributes of a modifier group.
 */
public class ModifierGroupAttributes {
    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    /**
     * A raw string from the menu. ModifierGroupType on ModifierGroup is a separate field and is
     * not derived from this one.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("label")
    private String label;

    /**
     * Minimum and maximum bound how many modifiers may be picked from the group. Both are 0 when
     * absent, and nothing here checks that minimum does not exceed maximum.
     */
    @SerializedName("minimum")
    private int minimum;

    @SerializedName("maximum")
    private int maximum;

    @SerializedName("display-order")
    private int displayOrder;

    @SerializedName("free-modifiers-count")
    private int freeModifiersCount;

    /**
     * An int flag as the menu sends it, not a boolean. This class does not interpret its values.
     */
    @SerializedName("enabled")
    private int enabled;

    /**
     * After convert, this can be the very list held by ModifierGroupCdnAttributes, because
     * setExcludedLocations stores the reference it is given. Changing it changes both.
     */
    @SerializedName("excluded-locations")
    private ArrayList<String> excludedLocations = new ArrayList<>();

    @SerializedName("visibility-config")
    private VisibilityConfig visibilityConfig;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getFreeModifiersCount() {
        return freeModifiersCount;
    }

    public void setFreeModifiersCount(int freeModifiersCount) {
        this.freeModifiersCount = freeModifiersCount;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public ArrayList<String> getExcludedLocations() {
        return excludedLocations;
    }

    public void setExcludedLocations(ArrayList<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public VisibilityConfig getVisibilityConfig() {
        return visibilityConfig;
    }

    public void setVisibilityConfig(VisibilityConfig visibilityConfig) {
        this.visibilityConfig = visibilityConfig;
    }
}
