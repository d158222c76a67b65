/*
 * A summary of one past order for the order list: code, display id, description, totals, table and
 * the full status timeline. parse takes the same two steps as OrderDetails. The fields come from
 * ModelGson.fromAttributes, and the id comes from the top-level "id".
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A past order in the customer's order list ("order" resource).
 */
public class OrderHistory {
    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    @SerializedName("display-id")
    private String displayId;

    @SerializedName("description")
    private String description;

    /**
     * An int ordering value as sent, and 0 when absent.
     */
    @SerializedName("sequence")
    private int sequence;

    @SerializedName("created-at")
    private String createdAt;

    @SerializedName("total")
    private double total;

    @SerializedName("discount-display")
    private double discountDisplay;

    @SerializedName("table-label")
    private String tableLabel;

    @SerializedName("is-reorderable")
    private boolean reorderable;

    /**
     * Each entry is a full OrderStatus, kept in the order the JSON gives. The list is empty rather
     * than null when the key is missing, so it can be iterated directly.
     */
    @SerializedName("statuses")
    private ArrayList<OrderStatus> statuses = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getSequence() {
        return sequence;
    }

    public String getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getTotal() {
        return total;
    }

    public double getDiscountDisplay() {
        return discountDisplay;
    }

    public String getTableLabel() {
        return tableLabel;
    }

    public boolean isReorderable() {
        return reorderable;
    }

    public ArrayList<OrderStatus> getStatuses() {
        return statuses;
    }

    public static OrderHistory parse(JSONObject object) {
        OrderHistory order = ModelGson.fromAttributes(object, OrderHistory.class);
        // Overwrites any mapped id with the top-level one. A missing key gives "" from optString
        // rather than an exception.
        order.id = object.optString("id");
        return order;
    }
}
