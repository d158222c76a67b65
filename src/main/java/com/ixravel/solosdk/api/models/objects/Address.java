/*
 * parseAddress passes the whole resource object to ModelGson.fromJson, which fills id and
 * attributes. attributes starts as an empty AddressAttributes rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import org.json.JSONObject;

/**
 * A customer's saved delivery address, as the backend's "address" resource.
 */
public class Address {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private AddressAttributes attributes = new AddressAttributes();

    public String getId() {
        return id;
    }

    public AddressAttributes getAttributes() {
        return attributes;
    }

    public static Address parseAddress(JSONObject object) {
        return ModelGson.fromJson(object, Address.class);
    }
}
