/*
 * A menu category with two sets of fields. The menu's own top-level fields are the translated
 * name, display order, enabled flag, image, the store ids where it is included or excluded, and
 * the item list. The backend resource's attributes carry a plain name and order. getName resolves
 * the translated name for a language and never returns null, and the setters let code rebuild a
 * category's name, order, exclusions, image and items.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * A menu category with the items shown in it. The menu's own fields (name, order, where it is
 * excluded) sit at the top level; attributes holds the backend resource's attributes.
 */
public class MenuCategory {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private MenuCategoryAttributes attributes = new MenuCategoryAttributes();

    @SerializedName("name")
    private Translated name;

    @SerializedName("display-order")
    private int displayOrder;

    /**
     * An int flag, 0 when the key is missing.
     */
    @SerializedName("enabled")
    private int enabled;

    /**
     * Store ids where the category is excluded, alongside locationIds for the stores it belongs
     * to; both start as empty lists.
     */
    @SerializedName("excluded-locations")
    private ArrayList<String> excludedLocations = new ArrayList<>();

    @SerializedName("location-ids")
    private ArrayList<String> locationIds = new ArrayList<>();

    /**
     * A LinkedList by default, but setMenuItems can replace it with any List, so code should not
     * assume a particular implementation.
     */
    @SerializedName("menu-items")
    private List<MenuItem> menuItems = new LinkedList<>();

    @SerializedName("image-uri")
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MenuCategoryAttributes getAttributes() {
        return attributes;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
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

    public ArrayList<String> getLocationIds() {
        return locationIds;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Uses only the language part of the Locale, so Locale.US and Locale.UK both look up "en".
     */
    public String getName(Locale locale) {
        return getName(locale.getLanguage());
    }

    public String getName(String locale) {
        // A category without a translated name yields "" instead of null; attributes.getName() is
        // not used as a fallback here.
        return name == null ? "" : name.getValue(locale);
    }

    public void setName(Translated name) {
        this.name = name;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
