/*
 * Gson serializes these fields as an address body. Every value, the coordinates included, is a
 * String set once by one of the two constructors, and there are no getters or setters.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;

/**
 * The body that saves a delivery address for a customer.
 */
public class CreateCustomerAddressBody {
    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    @SerializedName("company")
    private String company;

    @SerializedName("line2")
    private String line2;

    @SerializedName("zip")
    private String zip;

    @SerializedName("state")
    private String state;

    @SerializedName("country")
    private String country;

    @SerializedName("line1")
    private String line1;

    @SerializedName("lat")
    private String lat;

    /**
     * Named longt because long is a Java keyword; it serializes under "long".
     */
    @SerializedName("long")
    private String longt;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("instructions")
    private String instructions;

    @SerializedName("notes")
    private String notes;

    /**
     * The parameter order differs from the field names' grouping: line2 comes before line1, and
     * lat and longt sit near the end. Callers passing arguments by position must follow this exact
     * list.
     */
    public CreateCustomerAddressBody(String name, String label, String company, String line2, String zip, String state, String country, String line1, String lat, String longt, String telephone, String instructions, String notes) {
        this.name = name;
        this.label = label;
        this.company = company;
        this.line2 = line2;
        this.zip = zip;
        this.state = state;
        this.country = country;
        this.line1 = line1;
        this.lat = lat;
        this.longt = longt;
        this.telephone = telephone;
        this.instructions = instructions;
        this.notes = notes;
    }

    /**
     * Turns double coordinates into strings with String.valueOf, so 24.7 becomes "24.7" and 46.0
     * becomes "46.0". It then delegates to the String constructor.
     */
    public CreateCustomerAddressBody(String name, String label, String company, String line2, String zip, String state, String country, String line1, double lat, double longt, String telephone, String instructions, String notes) {
        this(name, label, company, line2, zip, state, country, line1, String.valueOf(lat), String.valueOf(longt), telephone, instructions, notes);
    }
}
