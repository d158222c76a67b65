/*
 * Holds a modifier group's initial-value string and its list of rules as Gson reads them. Rules
 * starts empty, and setInitialValue is the only setter. Nothing here evaluates the rules.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * When a modifier group is shown: its initial state and the rules that change it.
 */
public class VisibilityConfig {
    @SerializedName("initial-value")
    private String initialValue;

    @SerializedName("rules")
    private List<VisibilityConfigRule> rules = new ArrayList<>();

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public List<VisibilityConfigRule> getRules() {
        return rules;
    }
}
