package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A menu category as stored for the menu list; read from the menu's "category" record and turned
 * into a MenuCategory by toDomain.
 */
@Entity(tableName = "menu_categories_entity")
@TypeConverters({TranslatedEntityConverter.class, StringListConverter.class})
public final class MenuCategoryEntity {

    @NotNull
    public static final Companion Companion = new Companion();

    // Starts as an empty string so the non-null primary key never holds null before an id is set;
    // each category id maps to exactly one row.
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private String id = "";

    @ColumnInfo(name = "application_id")
    private String applicationId;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private TranslatedEntity name;

    @ColumnInfo(name = "display_order")
    @SerializedName("display-order")
    private int displayOrder;

    // Kept as a primitive int flag and handed to MenuCategory unchanged, so an absent JSON value
    // arrives as 0.
    @ColumnInfo(name = "enabled")
    @SerializedName("enabled")
    private int enabled;

    @ColumnInfo(name = "image")
    @SerializedName("image-uri")
    private String image;

    @ColumnInfo(name = "excluded_locations")
    @SerializedName("excluded-locations")
    private List<String> excludedLocations;

    @ColumnInfo(name = "excluded_apps")
    @SerializedName("excluded-apps")
    private List<String> excludedApps;

    @NonNull
    public final String getId() {
        return id;
    }

    public final void setId(@NonNull String id) {
        this.id = id;
    }

    public final String getApplicationId() {
        return applicationId;
    }

    public final void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public final TranslatedEntity getName() {
        return name;
    }

    public final void setName(TranslatedEntity name) {
        this.name = name;
    }

    public final int getDisplayOrder() {
        return displayOrder;
    }

    public final void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public final int getEnabled() {
        return enabled;
    }

    public final void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public final String getImage() {
        return image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public final void setExcludedLocations(List<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public final List<String> getExcludedApps() {
        return excludedApps;
    }

    public final void setExcludedApps(List<String> excludedApps) {
        this.excludedApps = excludedApps;
    }

    @NotNull
    public static final MenuCategory toDomain(@NotNull MenuCategoryEntity entity) {
        return Companion.toDomain(entity);
    }

    public static final class Companion {

        /**
         * Copies the id, converted name, display order, enabled flag and image. excludedLocations
         * is copied into a new list only when non-null, so a null column leaves MenuCategory's own
         * default, and the domain object never shares the entity's list.
         */
        @NotNull
        public final MenuCategory toDomain(@NotNull MenuCategoryEntity entity) {
            MenuCategory category = new MenuCategory();
            category.setId(entity.getId());
            category.setName(TranslatedEntityKt.toDomain(entity.getName()));
            category.setDisplayOrder(entity.getDisplayOrder());
            category.setEnabled(entity.getEnabled());
            category.setImage(entity.getImage());
            if (entity.getExcludedLocations() != null) {
                category.setExcludedLocations(new ArrayList<>(entity.getExcludedLocations()));
            }
            return category;
        }
    }
}
