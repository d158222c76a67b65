/*
 * Room row for one ingredient, holding the ingredient's id, its application id and its JSON record
 * as plain strings.
 */
package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One ingredient of the stored menu: its record as JSON, keyed by the menu (application) it came
 * from.
 */
@Entity(tableName = "ingredients")
public final class IngredientDb {

    /**
     * Only this column is unique, so the same ingredient id may appear in several rows.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "item_ingredient_id")
    public String itemIngredientId;

    @ColumnInfo(name = "application_id")
    public String applicationId;

    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "data")
    public String data;
}
