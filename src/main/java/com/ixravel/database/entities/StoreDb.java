/*
 * Room entity for the stores table, keyed by the store's own id, with the application id and a
 * menu_item_id column stored beside the JSON record.
 */
package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One store of the application's store list, its record kept as JSON.
 */
@Entity(tableName = "stores")
public final class StoreDb {

    /**
     * The store id itself is the key, so each store has at most one row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "application_id")
    public String applicationId;

    @ColumnInfo(name = "menu_item_id")
    public String menuItemId;

    @ColumnInfo(name = "data")
    public String data;
}
