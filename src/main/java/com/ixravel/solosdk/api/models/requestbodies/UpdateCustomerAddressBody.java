/*
 * Carries only a saved address's label, telephone and instructions. The body holds no location
 * fields, and each value is written under its own key.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body that changes a saved address's label, telephone and instructions.
 */
public class UpdateCustomerAddressBody {
    @SerializedName("label")
    private String label;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("instructions")
    private String instructions;

    public UpdateCustomerAddressBody(String label, String telephone, String instructions) {
        this.label = label;
        this.telephone = telephone;
        this.instructions = instructions;
    }
}
