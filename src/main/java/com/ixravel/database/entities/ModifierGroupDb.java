/*
 * Room entity for the modifier_groups table. Its only key is item_group_id, so two rows may share
 * id as long as their item_group_id values differ.
 */
package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One modifier group of the stored menu: its record as JSON and its ModifierGroupType value
 * (sizes or options).
 */
@Entity(tableName = "modifier_groups")
public final class ModifierGroupDb {

    /**
     * The key is item_group_id, not id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "item_group_id")
    public String itemGroupId;

    @ColumnInfo(name = "application_id")
    public String applicationId;

    @ColumnInfo(name = "id")
    public String id;

    /**
     * A primitive int, so Room makes the column non-null.
     */
    @ColumnInfo(name = "type")
    public int type;

    @ColumnInfo(name = "data")
    public String data;
}
