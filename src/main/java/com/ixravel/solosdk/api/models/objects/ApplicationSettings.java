/*
 * categoryDisplay is public with no getter and stays null if absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Display settings of an application.
 */
public class ApplicationSettings {
    @SerializedName("category-display")
    public String categoryDisplay;
}
