/*
 * Carries the code as a String, set once by the constructor and written by Gson under "code".
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body that verifies a customer with the code the SMS carried.
 */
public class CustomerSMSVerificationBody {
    @SerializedName("code")
    private String code;

    public CustomerSMSVerificationBody(String code) {
        this.code = code;
    }
}
