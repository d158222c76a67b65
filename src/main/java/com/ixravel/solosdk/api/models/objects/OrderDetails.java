/*
 * One order's full record, built by parse from a JSON resource. ModelGson.fromAttributes maps the
 * fields, and then the top-level id is written over the id field. The record carries the order and
 * curbside statuses as separate OrderStatus objects, along with the store, driver, customer
 * location, payments and totals. Only payments has a setter, so everything else reflects the
 * parsed reply.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One order in full ("order" resource): its code, status, store, delivery and payment.
 */
public class OrderDetails {
    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    @SerializedName("display-id")
    private String displayId;

    @SerializedName("delivery-option")
    private String deliveryOption;

    @SerializedName("location-id")
    private String locationId;

    @SerializedName("driver-id")
    private String driverId;

    /**
     * Latitude and longitude default to 0.0 when missing. The fields alone cannot tell that apart
     * from a real position at 0,0.
     */
    @SerializedName("customer-lat")
    private double customerLat;

    @SerializedName("customer-long")
    private double customerLng;

    /**
     * Read as sent. The class does not derive it from the status.
     */
    @SerializedName("can-cancel")
    private boolean canCancel;

    @SerializedName("order-status")
    private OrderStatus orderStatus;

    @SerializedName("payments")
    private Payments payments;

    @SerializedName("driver-name")
    private String driverName;

    @SerializedName("driver-mobile")
    private String driverMobile;

    @SerializedName("table-label")
    private String tableLabel;

    /**
     * Times are kept as the raw JSON strings and are not parsed here.
     */
    @SerializedName("promised-time")
    private String promisedTime;

    @SerializedName("created-at")
    private String createdAt;

    /**
     * Same type as orderStatus but a separate value. Either one is null when its key is absent.
     */
    @SerializedName("curbside-status")
    private OrderStatus curbsideStatus;

    @SerializedName("payment-method")
    private String paymentMethod;

    @SerializedName("subtotal")
    private double subtotal;

    @SerializedName("discount-display")
    private double discountDisplay;

    /**
     * Read from "delivery-charge", whereas OrderData reads "deliver-charge".
     */
    @SerializedName("delivery-charge")
    private double deliveryCharge;

    @SerializedName("total")
    private double total;

    /**
     * Redeemed and earned loyalty points are both 0 when their keys are absent.
     */
    @SerializedName("loyalty-points-redeemed")
    private int loyaltyPointsRedeemed;

    @SerializedName("loyalty-points-earned")
    private int loyaltyPointsEarned;

    @SerializedName("is-reorderable")
    private boolean reorderable;

    /**
     * Charges and taxes are untyped lists. Gson fills them with maps, lists, Double or String
     * values as the JSON holds them.
     */
    @SerializedName("charges")
    private ArrayList<Object> charges = new ArrayList<>();

    @SerializedName("taxes")
    private ArrayList<Object> taxes = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getDriverId() {
        return driverId;
    }

    public double getCustomerLat() {
        return customerLat;
    }

    public double getCustomerLng() {
        return customerLng;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public Payments getPayments() {
        return payments;
    }

    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getTableLabel() {
        return tableLabel;
    }

    public String getPromisedTime() {
        return promisedTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public OrderStatus getCurbsideStatus() {
        return curbsideStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getDiscountDisplay() {
        return discountDisplay;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public double getTotal() {
        return total;
    }

    public int getLoyaltyPointsRedeemed() {
        return loyaltyPointsRedeemed;
    }

    public int getLoyaltyPointsEarned() {
        return loyaltyPointsEarned;
    }

    public boolean isReorderable() {
        return reorderable;
    }

    public ArrayList<Object> getCharges() {
        return charges;
    }

    public ArrayList<Object> getTaxes() {
        return taxes;
    }

    public static OrderDetails parse(JSONObject object) {
        // Maps the resource's fields first. The id has to come afterwards, or this mapping would
        // overwrite it.
        OrderDetails details = ModelGson.fromAttributes(object, OrderDetails.class);
        // Assigned after mapping, so the top-level id always wins over anything mapped into the
        // field. optString returns "" instead of throwing when "id" is absent.
        details.id = object.optString("id");
        return details;
    }
}
