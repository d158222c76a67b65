/*
 * Room row for one facility, with its JSON record kept unparsed in data.
 */
package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One store facility that came with the store list, its record kept as JSON.
 */
@Entity(tableName = "facilities")
public final class FacilityEntity {

    /**
     * The facility id alone is the key, so there is one row per id whatever its application_id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "application_id")
    public String applicationId;

    @ColumnInfo(name = "data")
    public String data;
}
