/*
 * Three Gson-mapped fields with no accessors, so they are reached only through Gson. Code and
 * points are ints, and missing keys read as 0.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The data a loyalty redemption's QR code encodes: the customer, the redemption's code and its
 * points, as the till reads them back.
 */
public class QrData {
    @SerializedName("customer")
    private String customer;

    @SerializedName("code")
    private int code;

    @SerializedName("points")
    private int points;
}
