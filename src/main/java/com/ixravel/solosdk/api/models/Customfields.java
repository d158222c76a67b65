/*
 * Holds one custom field entry, made of an id, a field name and a value, built either directly or
 * from a JSON object by parse. Getters and setters expose the three fields, and toString prints
 * them for logging.
 */
package com.ixravel.solosdk.api.models;

import org.json.JSONObject;

public class Customfields {

    public String custom_field_id;
    public String custom_field;
    public String value;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomFieldsID: \n").append(custom_field_id).append("\n");
        sb.append(" custom_field:").append(custom_field).append("\n");
        sb.append("Value: ").append(value);

        return sb.toString();
    }

    /**
     * Starts every field as an empty string, so the getters return "" rather than null until a
     * setter changes them.
     */
    public Customfields() {
        this.custom_field_id = "";
        this.custom_field = "";
        this.value = "";
    }

    public Customfields(String custom_field_id, String custom_field, String value) {
        this.custom_field_id = custom_field_id;
        this.custom_field = custom_field;
        this.value = value;
    }

    /**
     * Reads hyphenated keys such as "custom-field-id". optString returns "" for an absent key, so
     * a partial object still yields an instance. obj must be non-null.
     */
    public static Customfields parse(JSONObject obj) {
        String custom_field_id = obj.optString("custom-field-id");
        String custom_field = obj.optString("custom-field");
        String value = obj.optString("value");

        return new Customfields(custom_field_id, custom_field, value);
    }

    public String getCustom_field() {
        return custom_field;
    }

    public String getCustom_field_id() {
        return custom_field_id;
    }

    public String getValue() {
        return value;
    }

    public void setCustom_field(String custom_field) {
        this.custom_field = custom_field;
    }

    public void setCustom_field_id(String custom_field_id) {
        this.custom_field_id = custom_field_id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
