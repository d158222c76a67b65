/*
 * Carries a guest customer's names and mobile number. Gson writes the fields under hyphenated keys
 * such as "first-name", so renaming a Java field leaves the JSON unchanged.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body that creates a guest customer.
 */
public class GuestBody {
    @SerializedName("first-name")
    private String firstName;

    @SerializedName("last-name")
    private String lastName;

    @SerializedName("mobile")
    private String mobile;

    public GuestBody(String firstName, String lastName, String mobile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
    }
}
