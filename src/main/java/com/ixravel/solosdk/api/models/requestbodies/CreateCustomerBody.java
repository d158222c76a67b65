/*
 * Gson serializes these nine strings as a registration body. All are set once by the constructor
 * and none has a getter, so the object is only built and serialized.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body that registers a customer.
 */
public class CreateCustomerBody {
    @SerializedName("login")
    private String login;

    @SerializedName("password")
    private String password;

    @SerializedName("first-name")
    private String firstName;

    @SerializedName("last-name")
    private String lastName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("status")
    private String status;

    @SerializedName("account-type")
    private String accountType;

    @SerializedName("birthday")
    private String birthday;

    /**
     * All nine values are strings, in the order login, password, first and last name, mobile,
     * email, status, account type and birthday. Birthday is passed through as given, and no date
     * format is checked here.
     */
    public CreateCustomerBody(String login, String password, String firstName, String lastName, String mobile, String email, String status, String accountType, String birthday) {
        this.login = login;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.email = email;
        this.status = status;
        this.accountType = accountType;
        this.birthday = birthday;
    }
}
