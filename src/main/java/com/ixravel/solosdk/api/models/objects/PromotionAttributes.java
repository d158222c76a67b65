/*
 * Gson fills these fields from a promotion's attributes, and the class only exposes them.
 * Primitive fields read as 0 when their key is absent. discountMax and autoApply are boxed, so an
 * absent key stays null and can be told apart from zero or false.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The attributes of a promotion.
 */
public class PromotionAttributes {
    @SerializedName("type")
    private String type;

    @SerializedName("item-id")
    private String itemId;

    @SerializedName("item-price")
    private double itemPrice;

    @SerializedName("item-quantity")
    private int itemQuantity;

    @SerializedName("discount-type")
    private String discountType;

    @SerializedName("discount-value")
    private double discountValue;

    @SerializedName("discount-max")
    private Double discountMax;

    @SerializedName("auto-apply")
    private Boolean autoApply;

    /**
     * Starts empty, so a promotion with no rules key iterates as an empty list. A JSON null would
     * replace it with null.
     */
    @SerializedName("rules")
    private ArrayList<PromotionRules> rules = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getItemId() {
        return itemId;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public String getDiscountType() {
        return discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public Double getDiscountMax() {
        return discountMax;
    }

    public Boolean getAutoApply() {
        return autoApply;
    }

    public ArrayList<PromotionRules> getRules() {
        return rules;
    }
}
