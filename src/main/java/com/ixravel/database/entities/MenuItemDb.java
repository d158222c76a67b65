/*
 * Room row holding one menu item's JSON record unparsed, with the item's name and category id kept
 * in their own columns.
 */
package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One menu item's full record as JSON, with its name in the saved language (for the search) and
 * its category.
 */
@Entity(tableName = "menu_items")
public final class MenuItemDb {

    /**
     * The id alone is the key, so each item has one row here and a single menuCategoryId.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "application_id")
    public String applicationId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "menu_category_id")
    public String menuCategoryId;

    @ColumnInfo(name = "data")
    public String data;
}
