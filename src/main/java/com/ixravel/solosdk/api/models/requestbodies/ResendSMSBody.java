/*
 * Pairs the customer field with a mobile number to ask for the verification SMS again. Both are
 * strings, so the customer value is sent as text.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body that asks for the verification SMS again: the customer (or country code) and the mobile
 * number.
 */
public class ResendSMSBody {
    @SerializedName("customer")
    private String customer;

    @SerializedName("mobile")
    private String mobile;

    public ResendSMSBody(String customer, String mobile) {
        this.customer = customer;
        this.mobile = mobile;
    }
}
