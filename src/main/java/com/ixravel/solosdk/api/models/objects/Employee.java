/*
 * Builds an employee working on an order from an "employee" resource: ModelGson.fromAttributes
 * supplies the mobile number and role list, and the id comes from the resource itself.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * An employee of the store working on an order (the driver among them), from an "employee"
 * resource.
 */
public class Employee {
    @SerializedName("id")
    private String id;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("roles")
    private ArrayList<String> roles = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public ArrayList<String> getRoles() {
        return roles;
    }

    public static Employee parse(JSONObject object) {
        Employee employee = ModelGson.fromAttributes(object, Employee.class);
        // Set after parsing so the resource's top-level id wins; optString does not throw when
        // "id" is missing.
        employee.id = object.optString("id");
        return employee;
    }
}
