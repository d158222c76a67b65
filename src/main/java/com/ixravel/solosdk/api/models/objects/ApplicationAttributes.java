/*
 * Holds the per-order-type setup: which order types exist, which menu each uses, and which
 * payments apply to delivery and to pickup. It also carries menu, slider, theme and update
 * settings. Every collection, and the theme and settings objects, starts empty rather than null.
 * forceUpdate and the string fields have no default. The getters return the live collections, so
 * changing a returned list changes this object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The settings of an application.
 */
public class ApplicationAttributes {
    @SerializedName("default-menu-id")
    private String defaultMenuId;

    @SerializedName("slider-id")
    private String sliderId;

    @SerializedName("menu-ref")
    private String menuRef;

    @SerializedName("content-uri")
    private String contentUri;

    @SerializedName("payment-gateway")
    private String paymentGateway;

    @SerializedName("home-screen-design")
    private String homeScreenDesign;

    /**
     * An int rather than a boolean; it reads 0 when the key is absent.
     */
    @SerializedName("force-location")
    private int forceLocation;

    /**
     * A primitive, so a missing "menu-only" reads as false.
     */
    @SerializedName("menu-only")
    private boolean menuOnly;

    /**
     * A LinkedHashSet keeps order types in the order read and drops any entry equal to one already
     * held under OrderType's equals and hashCode.
     */
    @SerializedName("order-types")
    private Set<OrderType> orderTypes = new LinkedHashSet<>();

    @SerializedName("order-type-menus")
    private ArrayList<OrderTypeMenus> orderTypeMenus = new ArrayList<>();

    /**
     * Delivery and pickup each have two lists: PaymentType objects here and plain string keys in
     * the allowed-payments lists below. Nothing in this class ties one list to the other.
     */
    @SerializedName("deliver-payment-types")
    private ArrayList<PaymentType> deliverPaymentTypes = new ArrayList<>();

    @SerializedName("pickup-payment-types")
    private ArrayList<PaymentType> pickupPaymentTypes = new ArrayList<>();

    @SerializedName("allowed-payments-deliver")
    private ArrayList<String> allowedPaymentsDeliver = new ArrayList<>();

    @SerializedName("allowed-payments-pickup")
    private ArrayList<String> allowedPaymentsPickup = new ArrayList<>();

    @SerializedName("force-update")
    private ForceUpdate forceUpdate;

    @SerializedName("theme")
    private ApplicationTheme theme = new ApplicationTheme();

    @SerializedName("settings")
    private ApplicationSettings settings = new ApplicationSettings();

    public boolean getMenuOnly() {
        return menuOnly;
    }

    public String getDefaultMenuId() {
        return defaultMenuId;
    }

    public String getSliderId() {
        return sliderId;
    }

    public String getMenuRef() {
        return menuRef;
    }

    public String getContentUri() {
        return contentUri;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getHomeScreenDesign() {
        return homeScreenDesign;
    }

    public int getForceLocation() {
        return forceLocation;
    }

    public Set<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public ArrayList<OrderTypeMenus> getOrderTypeMenus() {
        return orderTypeMenus;
    }

    public ArrayList<PaymentType> getDeliverPaymentTypes() {
        return deliverPaymentTypes;
    }

    public ArrayList<PaymentType> getPickupPaymentTypes() {
        return pickupPaymentTypes;
    }

    public ArrayList<String> getAllowedPaymentsDeliver() {
        return allowedPaymentsDeliver;
    }

    public ArrayList<String> getAllowedPaymentsPickup() {
        return allowedPaymentsPickup;
    }

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public ApplicationTheme getTheme() {
        return theme;
    }

    public ApplicationSettings getSettings() {
        return settings;
    }
}
