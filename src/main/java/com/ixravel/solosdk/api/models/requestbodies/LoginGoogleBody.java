/*
 * Serialized as a "provider" number beside an "access-token" string. Both come straight from the
 * constructor and are not checked or changed here.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a sign-in with a Google access token; provider is the sign-in provider's number.
 */
public class LoginGoogleBody {
    @SerializedName("provider")
    private int provider;

    @SerializedName("access-token")
    private String accessToken;

    public LoginGoogleBody(int provider, String accessToken) {
        this.provider = provider;
        this.accessToken = accessToken;
    }
}
