/*
 * Coordinates are kept as the strings the JSON gives, so callers parse lat and long themselves.
 * The key "long" maps to longt because long is a Java keyword. Only label, line1 and instructions
 * can be changed after parsing; lat, longt and telephone stay as read.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a saved address.
 */
public class AddressAttributes {
    @SerializedName("label")
    private String label;

    @SerializedName("line1")
    private String line1;

    @SerializedName("lat")
    private String lat;

    @SerializedName("long")
    private String longt;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("instructions")
    private String instructions;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine1() {
        return line1;
    }

    public String getLat() {
        return lat;
    }

    public String getLongt() {
        return longt;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }
}
