/*
 * Holds the customer's profile fields, which Gson fills from hyphenated JSON keys such as
 * "first-name" and "account-type"; the class has only getters, so the values come from parsing
 * alone.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a customer.
 */
public class CustomerAttributes {
    @SerializedName("first-name")
    private String firstName;

    @SerializedName("last-name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Kept as the raw string the backend sends; any key left out of the reply stays null here.
     */
    @SerializedName("account-type")
    private String accountType;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccountType() {
        return accountType;
    }
}
