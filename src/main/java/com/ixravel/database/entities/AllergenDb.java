/*
 * Room row for one allergen, holding the allergen's id, its application id and its JSON record as
 * plain strings.
 */
package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One allergen of the stored menu: its record as JSON, keyed by the menu (application) it came
 * from.
 */
@Entity(tableName = "allergens")
public final class AllergenDb {

    /**
     * Only this column is unique, so the same allergen id may appear in several rows.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "item_allergen_id")
    public String itemAllergenId;

    @ColumnInfo(name = "application_id")
    public String applicationId;

    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "data")
    public String data;
}
