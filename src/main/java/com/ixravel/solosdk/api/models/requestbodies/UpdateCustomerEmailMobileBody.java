/*
 * Holds a new email and mobile number for a customer update. Both are set in one constructor call,
 * and neither value is checked here.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body that changes a customer's email and mobile number.
 */
public class UpdateCustomerEmailMobileBody {
    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    public UpdateCustomerEmailMobileBody(String email, String mobile) {
        this.email = email;
        this.mobile = mobile;
    }
}
