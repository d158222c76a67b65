/*
 * Holds the login for a password reset request; Gson writes it under the "login" key.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body that asks for a password reset.
 */
public class ForgotPasswordBody {
    @SerializedName("login")
    private String login;

    public ForgotPasswordBody(String login) {
        this.login = login;
    }
}
