/*
 * Room entity for the modifier_items table, one row per item_group_modifier_id. The menu_item_id
 * and modifier_group_id columns tie a modifier row to its item and its group.
 */
package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One modifier of the stored menu: its record as JSON, with the item and group it was stored for.
 */
@Entity(tableName = "modifier_items")
public final class ModifierItemDb {

    /**
     * Keyed by item_group_modifier_id rather than id, so rows may share id as long as this key
     * differs.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "item_group_modifier_id")
    public String itemGroupModifierId;

    @ColumnInfo(name = "application_id")
    public String applicationId;

    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "menu_item_id")
    public String menuItemId;

    @ColumnInfo(name = "modifier_group_id")
    public String modifierGroupId;

    @ColumnInfo(name = "data")
    public String data;

    /**
     * A primitive long, so the column is non-null and a row built without setting it holds 0.
     */
    @ColumnInfo(name = "created")
    public long created;
}
