package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.ixravel.database.converters.LocationPriceListConverter;
import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.solosdk.api.models.objects.LocationPrice;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A menu item as listed in one category; read from the category's "items" records and turned into
 * a MenuItem by toDomain. An item listed in two categories has a row in each.
 */
@Entity(tableName = "menu_items_entity", primaryKeys = {"id", "menu_category_id"})
@TypeConverters({TranslatedEntityConverter.class, StringListConverter.class, LocationPriceListConverter.class})
public final class MenuItemEntity {

    @NotNull
    public static final Companion Companion = new Companion();

    // Empty by default so neither half of the composite key is null before it is set.
    @NonNull
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private String id = "";

    // Second half of the primary key: rows with the same id but different category ids coexist,
    // while saving the same id and category twice hits the same key.
    @NonNull
    @ColumnInfo(name = "menu_category_id")
    private String menuCategoryId = "";

    @ColumnInfo(name = "application_id")
    private String applicationId;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private TranslatedEntity name;

    @ColumnInfo(name = "description")
    @SerializedName("description")
    private TranslatedEntity description;

    @ColumnInfo(name = "image")
    @SerializedName("image-uri")
    private String image;

    @ColumnInfo(name = "display_order")
    @SerializedName("display-order")
    private int displayOrder;

    // price and listPrice pass to MenuItem unchanged; an absent JSON value leaves them 0.0.
    @ColumnInfo(name = "price")
    @SerializedName("price")
    private double price;

    @ColumnInfo(name = "list_price")
    @SerializedName("list-price")
    private double listPrice;

    @ColumnInfo(name = "location_prices")
    @SerializedName("location-prices")
    private List<LocationPrice> prices;

    @ColumnInfo(name = "calories")
    @SerializedName("calories")
    private String calories;

    // combo and mustBeCustomized are primitives, so Room stores them as non-null columns, and an
    // absent JSON value leaves them false.
    @ColumnInfo(name = "is_combo")
    @SerializedName("is-combo")
    private boolean combo;

    @ColumnInfo(name = "must_be_customized")
    @SerializedName("must-be-customized")
    private boolean mustBeCustomized;

    // Boxed, unlike the primitive int enabled of MenuCategoryEntity, so this column accepts NULL.
    @ColumnInfo(name = "enabled")
    @SerializedName("enabled")
    private Integer enabled;

    @ColumnInfo(name = "excluded_locations")
    @SerializedName("excluded-locations")
    private List<String> excludedLocations;

    @ColumnInfo(name = "out_of_stock_locations")
    @SerializedName("out-of-stock-locations")
    private List<String> outOfStockLocations;

    // Boxed for the same reason as enabled.
    @ColumnInfo(name = "disable_for_pickup")
    @SerializedName("disable-for-pickup")
    private Integer disableForPickup;

    @ColumnInfo(name = "disable_for_delivery")
    @SerializedName("disable-for-delivery")
    private Integer disableForDelivery;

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

    @NonNull
    public final String getMenuCategoryId() {
        return menuCategoryId;
    }

    public final void setMenuCategoryId(@NonNull String menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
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

    public final TranslatedEntity getDescription() {
        return description;
    }

    public final void setDescription(TranslatedEntity description) {
        this.description = description;
    }

    public final String getImage() {
        return image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final int getDisplayOrder() {
        return displayOrder;
    }

    public final void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public final double getPrice() {
        return price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final double getListPrice() {
        return listPrice;
    }

    public final void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public final List<LocationPrice> getPrices() {
        return prices;
    }

    public final void setPrices(List<LocationPrice> prices) {
        this.prices = prices;
    }

    public final String getCalories() {
        return calories;
    }

    public final void setCalories(String calories) {
        this.calories = calories;
    }

    public final boolean isCombo() {
        return combo;
    }

    public final void setCombo(boolean combo) {
        this.combo = combo;
    }

    public final boolean getMustBeCustomized() {
        return mustBeCustomized;
    }

    public final void setMustBeCustomized(boolean mustBeCustomized) {
        this.mustBeCustomized = mustBeCustomized;
    }

    public final Integer getEnabled() {
        return enabled;
    }

    public final void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public final List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public final void setExcludedLocations(List<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public final List<String> getOutOfStockLocations() {
        return outOfStockLocations;
    }

    public final void setOutOfStockLocations(List<String> outOfStockLocations) {
        this.outOfStockLocations = outOfStockLocations;
    }

    public final Integer getDisableForPickup() {
        return disableForPickup;
    }

    public final void setDisableForPickup(Integer disableForPickup) {
        this.disableForPickup = disableForPickup;
    }

    public final Integer getDisableForDelivery() {
        return disableForDelivery;
    }

    public final void setDisableForDelivery(Integer disableForDelivery) {
        this.disableForDelivery = disableForDelivery;
    }

    public final List<String> getExcludedApps() {
        return excludedApps;
    }

    public final void setExcludedApps(List<String> excludedApps) {
        this.excludedApps = excludedApps;
    }

    @NotNull
    public static final MenuItem toDomain(@NotNull MenuItemEntity entity) {
        return Companion.toDomain(entity);
    }

    public static final class Companion {

        /**
         * Flags stored before they had columns (enabled, disable-for-*) read NULL and count as 0.
         */
        @NotNull
        public final MenuItem toDomain(@NotNull MenuItemEntity entity) {
            MenuItem item = new MenuItem();
            item.setId(entity.getId());
            // The name is always converted, while the description is converted only when present,
            // leaving MenuItem's default description otherwise.
            item.setName(TranslatedEntityKt.toDomain(entity.getName()));
            if (entity.getDescription() != null) {
                item.setDescription(TranslatedEntityKt.toDomain(entity.getDescription()));
            }
            item.setImage(entity.getImage());
            item.setDisplayOrder(entity.getDisplayOrder());
            item.setPrice(entity.getPrice());
            item.setListPrice(entity.getListPrice());
            // Each list is copied into a new ArrayList, so later changes to the domain item's
            // lists leave the entity's lists untouched; a null list leaves the MenuItem default in
            // place.
            if (entity.getPrices() != null) {
                item.setPrices(new ArrayList<>(entity.getPrices()));
            }
            item.setCalories(entity.getCalories());
            // isCombo is assigned directly as a field instead of through a setter.
            item.isCombo = entity.isCombo();
            item.setMustBeCustomized(entity.getMustBeCustomized());
            // Example: a row with enabled NULL yields an item with enabled 0, while a stored 1
            // passes through as 1.
            item.setEnabled(entity.getEnabled() != null ? entity.getEnabled() : 0);
            if (entity.getExcludedLocations() != null) {
                item.setExcludedLocations(new ArrayList<>(entity.getExcludedLocations()));
            }
            if (entity.getOutOfStockLocations() != null) {
                item.setOutOfStockLocations(new ArrayList<>(entity.getOutOfStockLocations()));
            }
            item.setDisableForPickup(entity.getDisableForPickup() != null ? entity.getDisableForPickup() : 0);
            item.setDisableForDelivery(entity.getDisableForDelivery() != null ? entity.getDisableForDelivery() : 0);
            // menuCategoryId, applicationId and excludedApps are not carried over, so the MenuItem
            // cannot tell which category row it was built from.
            return item;
        }

        /**
         * Maps rows one by one, in input order, into a list sized to the input. An empty list
         * gives an empty result, and an item stored under two categories appears twice.
         */
        @NotNull
        public final List<MenuItem> toDomain(@NotNull List<MenuItemEntity> entities) {
            List<MenuItem> items = new ArrayList<>(entities.size());
            for (MenuItemEntity entity : entities) {
                items.add(toDomain(entity));
            }
            return items;
        }
    }
}
