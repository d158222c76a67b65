/*
 * Pairs each order type with an integer value and, through Gson's SerializedName, with the JSON
 * name used when the enum is serialized or deserialized. NONE has no JSON name.
 * Companion.fromString is a separate, more lenient parser for free-form type strings.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * How an order reaches the customer. The value is what AppCache stores; the serialized name is how
 * the application settings list the order types ("pickup", "deliver", "dine-in", "curbside").
 */
public enum OrderType {
    NONE(0),
    @SerializedName("pickup")
    PICKUP(1),
    @SerializedName("dine-in")
    DINE_IN(2),
    @SerializedName("deliver")
    DELIVERY(3),
    @SerializedName("curbside")
    CURBSIDE(4);

    /**
     * A single shared holder, so callers write OrderType.Companion.fromString(...).
     */
    public static final Companion Companion = new Companion();

    private final int value;

    OrderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads an order-type menu's type; anything unknown, null included, gives NONE.
         */
        public final OrderType fromString(String type) {
            if (type == null) {
                return NONE;
            }
            // Trims and lower-cases first, so " Pickup " and "PICKUP" both give PICKUP.
            // toLowerCase uses the default locale.
            switch (type.trim().toLowerCase()) {
                case "pickup":
                    return PICKUP;
                case "dine-in":
                    return DINE_IN;
                case "deliver":
                // Both spellings give DELIVERY, although only "deliver" is the SerializedName.
                case "delivery":
                    return DELIVERY;
                case "curbside":
                    return CURBSIDE;
                default:
                    return NONE;
            }
        }
    }
}
