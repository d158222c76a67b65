/*
 * Gson turns this into a "provider" number and an "access-token" string. The constructor stores
 * both as given and checks neither value.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a sign-in with a Facebook access token; provider is the sign-in provider's number.
 */
public class LoginFacebookBody {
    @SerializedName("provider")
    private int provider;

    @SerializedName("access-token")
    private String accessToken;

    public LoginFacebookBody(int provider, String accessToken) {
        this.provider = provider;
        this.accessToken = accessToken;
    }
}
