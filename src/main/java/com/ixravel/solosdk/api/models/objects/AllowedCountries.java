/*
 * These come from the "allowed-countries" array of the concept attributes and fill
 * Concept.allowedCountries. The dial code stays the string the JSON gives.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A country the concept lets customers sign up from, with its dialing code.
 */
public class AllowedCountries {
    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("dial-code")
    private String dialCode;

    public String getDialCode() {
        return dialCode;
    }

    /** The country's ISO code, e.g. "SA". */
    public String getCode() {
        return code;
    }
}
