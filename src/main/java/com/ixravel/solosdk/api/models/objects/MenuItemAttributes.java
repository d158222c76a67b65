/*
 * Holds a menu item as Gson reads it from its JSON attributes, together with the cart choices
 * (quantity, notes, upsell and reorder flags) that the app writes back through the setters. The
 * price comes in two forms, a flat "price" and a per-store list, and getPrice(String) picks
 * between them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The attributes of a menu item resource, and the customer's choices for a cart line.
 */
public class MenuItemAttributes {
    @SerializedName("item-id")
    private String itemId;

    @SerializedName("category-id")
    private int categoryId;

    @SerializedName("name")
    private String name;

    @SerializedName("image-uri")
    private String image;

    @SerializedName("price")
    private double price;

    /**
     * Starts at 1, so a line built without a "quantity" key counts one unit. Gson keeps the
     * initializer when the key is absent, but any explicit number, including 0, replaces it.
     */
    @SerializedName("quantity")
    private int quantity = 1;

    /**
     * Empty rather than null when the key is missing, so notes can be sent or appended without a
     * null check. An explicit JSON null still sets it to null.
     */
    @SerializedName("notes")
    private String notes = "";

    @SerializedName("display-order")
    private int displayOrder;

    @SerializedName("enabled")
    private int enabled;

    @SerializedName("is-promotion")
    private boolean isPromotion;

    @SerializedName("is-active")
    private boolean active;

    @SerializedName("is-reorder")
    private boolean reorder;

    @SerializedName("is-upsell")
    private boolean upsell;

    @SerializedName("upsell-quantity")
    private int upsellQuantity;

    /**
     * Per-store overrides of price. It is empty by default, so getPrice(String) can loop over it
     * when the key is absent.
     */
    @SerializedName("location-prices")
    private ArrayList<LocationPrice> prices = new ArrayList<>();

    public String getItemId() {
        return itemId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isReorder() {
        return reorder;
    }

    public void setReorder(boolean reorder) {
        this.reorder = reorder;
    }

    public boolean isUpsell() {
        return upsell;
    }

    public void setUpsell(boolean upsell) {
        this.upsell = upsell;
    }

    public int getUpsellQuantity() {
        return upsellQuantity;
    }

    public void setUpsellQuantity(int upsellQuantity) {
        this.upsellQuantity = upsellQuantity;
    }

    public boolean getIsPromotion() {
        return isPromotion;
    }

    /**
     * The price at a store: the store's own price when the item lists one, else the item's price.
     */
    public double getPrice(String storeId) {
        // Scans the list in order and returns the first entry whose location id equals storeId
        // exactly (case-sensitive). A null storeId skips the scan. Example: with prices [{"7",
        // 12.5}] and price 10.0, getPrice("7") gives 12.5, while getPrice("8") and getPrice(null)
        // give 10.0.
        if (storeId != null) {
            for (LocationPrice locationPrice : prices) {
                if (storeId.equals(locationPrice.getLocationId())) {
                    return locationPrice.getPrice();
                }
            }
        }
        // Reached on a null id, an empty list or no match. A duplicate entry for the same store is
        // never used, because the first match has already returned.
        return price;
    }
}
