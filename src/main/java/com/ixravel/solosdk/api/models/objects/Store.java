/*
 * Parses a store in two steps: ModelGson.fromJson maps the object, then parseStore replaces
 * facilitiesIds with what ModelGson.relationshipIds reads for "facilities". The facilities list
 * stays as mapped until a caller passes a new list to setFacilities, which replaces the whole
 * list.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A store (a branch), as the backend's "location" resource. Its facilities come as relationship
 * ids; the callers attach the included facilities.
 */
public class Store {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private StoreAttributes attributes = new StoreAttributes();

    @SerializedName("facilities-ids")
    private ArrayList<String> facilitiesIds = new ArrayList<>();

    @SerializedName("facilities")
    private ArrayList<Facility> facilities = new ArrayList<>();

    public String getId() {
        return id;
    }

    public StoreAttributes getAttributes() {
        return attributes;
    }

    public ArrayList<String> getFacilitiesIds() {
        return facilitiesIds;
    }

    public ArrayList<Facility> getFacilities() {
        return facilities;
    }

    /**
     * Replaces the list reference rather than merging into it.
     */
    public void setFacilities(ArrayList<Facility> facilities) {
        this.facilities = facilities;
    }

    public static Store parseStore(JSONObject object) {
        Store store = ModelGson.fromJson(object, Store.class);
        // Runs after fromJson, so these relationship ids take the place of anything mapped under
        // "facilities-ids".
        store.facilitiesIds = ModelGson.relationshipIds(object, "facilities");
        return store;
    }
}
