/*
 * Pairs a category with its item list for one menu entry. The items live here, apart from
 * MenuCategory's own menuItems list, and the setters replace either part.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The category and items of a menu entry.
 */
public class MenuCategoryItemAttributes {
    /**
     * Null when the entry has no "category" key; items start as an empty list.
     */
    @SerializedName("category")
    private MenuCategory menuCategory;

    @SerializedName("items")
    private List<MenuItem> menuItems = new ArrayList<>();

    public MenuCategory getMenuCategory() {
        return menuCategory;
    }

    public void setMenuCategory(MenuCategory menuCategory) {
        this.menuCategory = menuCategory;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
