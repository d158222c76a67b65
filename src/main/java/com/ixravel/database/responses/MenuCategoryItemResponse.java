/*
 * Gson reads each entry of the data array into this class: the entry's id, plus an attributes
 * object that holds the category record and its list of item records.
 */
package com.ixravel.database.responses;

import com.google.gson.annotations.SerializedName;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the menu file's "data" array, read straight into the stored forms: the category
 * record and the records of its items.
 */
public final class MenuCategoryItemResponse {

    @SerializedName("id")
    private String id;

    /**
     * Initialised here so that getAttributes returns an empty Attributes when the entry has no
     * attributes key. An explicit JSON null still replaces it with null.
     */
    @SerializedName("attributes")
    private Attributes attributes = new Attributes();

    public final String getId() {
        return id;
    }

    public final Attributes getAttributes() {
        return attributes;
    }

    public static final class Attributes {

        @SerializedName("category")
        private MenuCategoryEntity menuCategory;

        /**
         * Starts empty for the same reason, so callers can loop over it without a null check when
         * items is missing. menuCategory has no such default and stays null when absent.
         */
        @SerializedName("items")
        private List<MenuItemEntity> menuItems = new ArrayList<>();

        public final MenuCategoryEntity getMenuCategory() {
            return menuCategory;
        }

        public final List<MenuItemEntity> getMenuItems() {
            return menuItems;
        }
    }
}
