/*
 * Holds the money totals and status of an order as the backend computed them. parse maps the whole
 * JSON object with ModelGson.fromJson, unlike OrderDetails, OrderHistory and OrderStatus, which go
 * through fromAttributes and take their id separately.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The totals of an order as the backend computed them, and its current status: the reply to an
 * order calculation, or the "order" of a realtime update.
 */
public class OrderData {
    @SerializedName("subtotal")
    private double subtotal;

    @SerializedName("discount")
    private double discount;

    @SerializedName("discount-display")
    private double discountDisplay;

    @SerializedName("round")
    private double round;

    /**
     * The key is "deliver-charge", not the "delivery-charge" that OrderDetails reads. With a
     * different key name this field would stay 0.
     */
    @SerializedName("deliver-charge")
    private double deliverCharge;

    @SerializedName("vat-amount")
    private double vatAmount;

    @SerializedName("total")
    private double total;

    @SerializedName("order-status")
    private OrderStatus orderStatus;

    @SerializedName("id")
    private String id;

    /**
     * Untyped elements: Gson turns each charge into maps, lists, Double or String as the JSON
     * holds it, so numbers come back as Double.
     */
    @SerializedName("charges")
    private ArrayList<Object> charges = new ArrayList<>();

    public double getSubtotal() {
        return subtotal;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountDisplay() {
        return discountDisplay;
    }

    public double getRound() {
        return round;
    }

    public double getDeliverCharge() {
        return deliverCharge;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public double getTotal() {
        return total;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public String getId() {
        return id;
    }

    public ArrayList<Object> getCharges() {
        return charges;
    }

    public static OrderData parse(JSONObject object) {
        return ModelGson.fromJson(object, OrderData.class);
    }
}
