/*
 * Holds the concept-wide rules the app applies to money and ordering: currency display, delivery
 * and pickup minimums and charges, VAT, advance ordering, cart expiry, cancellation limits and
 * login options. parse reads the attributes through ModelGson.fromAttributes and then sets id from
 * the resource object. Numeric fields are primitives and read 0 when absent, except
 * abandonedCartAlertValue.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The concept (the brand) the app serves: its currency, languages, charges and ordering rules. Read
 * from the attributes of the backend's "concept" resource.
 */
public class Concept {
    @SerializedName("id")
    private String id;

    @SerializedName("key")
    private String key;

    @SerializedName("label")
    private String label;

    @SerializedName("logo")
    private String logo;

    @SerializedName("currency-code")
    private String currencyCode;

    @SerializedName("currency-symbol")
    private String currencySymbol;

    /**
     * The string is matched to a CurrencyFormat constant by its exact name. Under Gson's enum
     * handling, a value matching no constant, or a missing key, leaves this null.
     */
    @SerializedName("currency-format")
    private CurrencyFormat currencyFormat;

    @SerializedName("decimal-places")
    private int decimalPlaces;

    @SerializedName("dialing-code")
    private String dialingCode;

    @SerializedName("default-menu-id")
    private String defaultMenuId;

    @SerializedName("primary-language")
    private String primaryLanguage;

    @SerializedName("secondary-language")
    private String secondaryLanguage;

    /**
     * languages and allowedCountries start as empty lists. Their getters return the live lists, so
     * changes made through them change this Concept.
     */
    @SerializedName("languages")
    private ArrayList<String> languages = new ArrayList<>();

    @SerializedName("allowed-countries")
    private ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();

    @SerializedName("login-option")
    private LoginOption loginOption;

    @SerializedName("social-login-option")
    private String socialLoginOption;

    /**
     * The delivery, pickup and cash amounts are primitive doubles, so a missing key reads 0.0 and
     * cannot be told apart from a configured zero.
     */
    @SerializedName("delivery-charge")
    private double deliveryCharge;

    @SerializedName("special-delivery-price")
    private double specialDeliveryPrice;

    @SerializedName("minimum-order-amount-free-delivery")
    private double minimumOrderAmountFreeDelivery;

    @SerializedName("delivery-minimum")
    private double deliveryMinimum;

    @SerializedName("pickup-minimum")
    private double pickUpMinimum;

    @SerializedName("maximum-order-amount-cash")
    private double maximumOrderAmountCash;

    @SerializedName("vat-type")
    private String vatType;

    @SerializedName("vat-rate")
    private double vatRate;

    @SerializedName("vat-number")
    private String vatNumber;

    @SerializedName("vat-certificate-url")
    private String vatCertificateUrl;

    /**
     * A primitive, so advance ordering reads as off unless the JSON sends true.
     */
    @SerializedName("allow-advance-order")
    private boolean allowAdvanceOrder;

    @SerializedName("default-schedule-delivery-time")
    private int defaultScheduleDeliveryTime;

    @SerializedName("max-days-allowed-in-advance-order")
    private int maxDaysAllowedInAdvanceOrder;

    @SerializedName("cart-items-notes-enabled")
    private boolean cartItemsNotesEnabled;

    @SerializedName("cart-expiry-minutes")
    private int cartExpiryMinutes;

    /**
     * A boxed Long, so it stays null when the key is absent. Unboxing it, for example to compare
     * it with a long, throws NullPointerException unless null is checked first.
     */
    @SerializedName("abandoned-cart-alert-value")
    private Long abandonedCartAlertValue;

    @SerializedName("prompt-rating-seconds")
    private int promptRatingSeconds;

    /** The last status sequence at which a customer may still cancel an order. */
    @SerializedName("order-cancellation-max-status")
    private int orderCancellationMaxStatus;

    /** How many minutes after it is placed an order may be cancelled. */
    @SerializedName("order-cancellation-time")
    private int orderCancellationTime;

    public boolean getAllowAdvanceOrder() {
        return allowAdvanceOrder;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getLogo() {
        return logo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public CurrencyFormat getCurrencyFormat() {
        return currencyFormat;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public String getDefaultMenuId() {
        return defaultMenuId;
    }

    public String getPrimaryLanguage() {
        return primaryLanguage;
    }

    public String getSecondaryLanguage() {
        return secondaryLanguage;
    }

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public ArrayList<AllowedCountries> getAllowedCountries() {
        return allowedCountries;
    }

    public LoginOption getLoginOption() {
        return loginOption;
    }

    public String getSocialLoginOption() {
        return socialLoginOption;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public double getSpecialDeliveryPrice() {
        return specialDeliveryPrice;
    }

    public double getMinimumOrderAmountFreeDelivery() {
        return minimumOrderAmountFreeDelivery;
    }

    public double getDeliveryMinimum() {
        return deliveryMinimum;
    }

    public double getPickUpMinimum() {
        return pickUpMinimum;
    }

    public double getMaximumOrderAmountCash() {
        return maximumOrderAmountCash;
    }

    public String getVatType() {
        return vatType;
    }

    public double getVatRate() {
        return vatRate;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public String getVatCertificateUrl() {
        return vatCertificateUrl;
    }

    public int getDefaultScheduleDeliveryTime() {
        return defaultScheduleDeliveryTime;
    }

    public int getMaxDaysAllowedInAdvanceOrder() {
        return maxDaysAllowedInAdvanceOrder;
    }

    public boolean isCartItemsNotesEnabled() {
        return cartItemsNotesEnabled;
    }

    public int getCartExpiryMinutes() {
        return cartExpiryMinutes;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Long getAbandonedCartAlertValue() {
        return abandonedCartAlertValue;
    }

    public int getPromptRatingSeconds() {
        return promptRatingSeconds;
    }

    public int getOrderCancellationMaxStatus() {
        return orderCancellationMaxStatus;
    }

    public int getOrderCancellationTime() {
        return orderCancellationTime;
    }

    /**
     * Declared after the getters, these are still filled by their serialized names like the fields
     * above. They read false or null when absent.
     */
    @SerializedName("notification-center-enabled")
    private boolean notificationCenterEnabled;

    @SerializedName("youtube-link")
    private String youtubeLink;

    public boolean isNotificationCenterEnabled() {
        return notificationCenterEnabled;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    /**
     * Reads a "concept" resource: its attributes, and its id beside them.
     */
    public Concept parse(JSONObject object) {
        Concept concept = ModelGson.fromAttributes(object, Concept.class);
        // optString returns "" when the resource has no "id". This assignment replaces whatever
        // fromAttributes left in id.
        concept.id = object.optString("id");
        return concept;
    }
}
