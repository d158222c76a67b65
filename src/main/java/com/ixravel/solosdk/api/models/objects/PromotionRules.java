/*
 * Holds a rule's display text and its is-met flag as Gson reads them; a missing is-met key reads
 * as false.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * One rule of a promotion, with whether the current cart meets it.
 */
public class PromotionRules {
    @SerializedName("text")
    private String text;

    @SerializedName("is-met")
    private boolean met;

    public String getText() {
        return text;
    }

    public boolean isMet() {
        return met;
    }
}
