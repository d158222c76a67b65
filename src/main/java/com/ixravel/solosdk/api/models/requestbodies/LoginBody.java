/*
 * Pairs a login and a password for sign-in. The login is sent under the "username" key, whatever
 * kind of login the caller passed.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a sign-in with a login (email or mobile number) and a password.
 */
public class LoginBody {
    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    public LoginBody(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
