/*
 * Parses org.json objects into model classes by turning them into text and reading them with one
 * shared Gson that reads booleans leniently. fromJson maps a whole object, and fromAttributes maps
 * a JSON:API resource's attributes. relationshipIds gathers the ids a resource links to. All
 * members are static, and the class can't be instantiated.
 */
package com.ixravel.solosdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Gson that the models' static parsers read JSON:API resources with, and the reader of a
 * resource's relationship ids.
 */
public final class ModelGson {

    // Booleans may come as true/false, "true"/"false" or 1/0.
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
            .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
            .create();

    /**
     * The constructor is private so the class holds only static helpers.
     */
    private ModelGson() {
    }

    public static <T> T fromJson(JSONObject object, Class<T> type) {
        return GSON.fromJson(object.toString(), type);
    }

    /**
     * Reads the attributes of a JSON:API resource object (or the object itself when it has none)
     * as a flat model.
     */
    public static <T> T fromAttributes(JSONObject resource, Class<T> type) {
        JSONObject attributes = resource.optJSONObject("attributes");
        // Falling back to the resource itself lets an already flattened object parse too. The
        // object is written out as text and parsed again.
        return GSON.fromJson((attributes != null ? attributes : resource).toString(), type);
    }

    /**
     * The ids under relationships.{name}.data, which is an array of identifiers or a single one;
     * an absent relationship gives an empty list.
     */
    public static ArrayList<String> relationshipIds(JSONObject resource, String name) {
        ArrayList<String> ids = new ArrayList<>();
        JSONObject relationships = resource.optJSONObject("relationships");
        JSONObject relationship = relationships != null ? relationships.optJSONObject(name) : null;
        if (relationship == null) {
            return ids;
        }
        // optJSONArray gives null when data is a single object or is missing, which sends control
        // to the single-identifier branch. For example, data {"id":"7"} gives ["7"], and data
        // [{"id":"7"},{"id":"9"}] gives ["7","9"].
        JSONArray data = relationship.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject identifier = data.optJSONObject(i);
                // Array entries that are not objects are skipped. An identifier without an id adds
                // "", since optString returns an empty string for a missing key.
                if (identifier != null) {
                    ids.add(identifier.optString("id"));
                }
            }
        } else {
            JSONObject identifier = relationship.optJSONObject("data");
            if (identifier != null) {
                ids.add(identifier.optString("id"));
            }
        }
        return ids;
    }
}
