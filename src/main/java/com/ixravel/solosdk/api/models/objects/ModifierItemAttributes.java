/*
 * One modifier's details in resolved form: the name as a single string and as the full Translated
 * value, the price, bounds, display order, enabled flag and excluded stores, plus its pick state
 * (selected and quantity). ModifierItemCdn.convert fills it through the setters. Quantity starts
 * at 0 here, and convert sets it to 1.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The attributes of a modifier, and whether and how often the customer picked it.
 */
public class ModifierItemAttributes {
    @SerializedName("name")
    private String name;

    /**
     * Holds every language of the name, while name holds the text for one locale only.
     */
    @SerializedName("translated-name")
    private Translated translatedName;

    @SerializedName("image-uri")
    private String image;

    @SerializedName("price")
    private double price;

    /**
     * How many times the modifier was picked. It defaults to 0, unlike
     * MenuItemAttributes.quantity, which starts at 1.
     */
    @SerializedName("quantity")
    private int quantity;

    /**
     * Minimum and maximum are per-modifier bounds, separate from the group bounds in
     * ModifierGroupAttributes.
     */
    @SerializedName("minimum")
    private int minimum;

    @SerializedName("maximum")
    private int maximum;

    @SerializedName("display-order")
    private int displayOrder;

    @SerializedName("enabled")
    private int enabled;

    @SerializedName("excluded-locations")
    private ArrayList<String> excludedLocations = new ArrayList<>();

    /**
     * Distinct from ModifierItem.selected. This code does not keep the two flags in step.
     */
    @SerializedName("selected")
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Translated getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(Translated translatedName) {
        this.translatedName = translatedName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Takes an Integer and unboxes it into the int field, so a null argument throws
     * NullPointerException.
     */
    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }
}
