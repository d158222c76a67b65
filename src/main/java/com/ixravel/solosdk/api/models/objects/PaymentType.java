/*
 * Each constant carries the same string twice: as its Gson SerializedName, used when the enum
 * passes through JSON, and as value, which getValue returns. Keeping the two equal makes a
 * serialized type match getValue.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A way to pay. The value is the payment "method" sent to the backend and kept in AppCache; the
 * application settings list the allowed types under the same names.
 */
public enum PaymentType {
    @SerializedName("cash")
    CASH("cash"),
    @SerializedName("card")
    CARD("card"),
    @SerializedName("card-on-delivery")
    CARD_ON_DELIVERY("card-on-delivery"),
    @SerializedName("card-on-pickup")
    CARD_ON_PICKUP("card-on-pickup"),
    @SerializedName("loyalty")
    LOYALTY("loyalty"),
    @SerializedName("alrajhi")
    ALRAJHI("alrajhi"),
    @SerializedName("apple-pay")
    APPLE_PAY("apple-pay"),
    @SerializedName("none")
    NONE("none");

    /**
     * Must equal the constant's SerializedName, or JSON and getValue would disagree.
     */
    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
