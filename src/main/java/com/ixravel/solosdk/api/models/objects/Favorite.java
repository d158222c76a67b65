/*
 * Represents a favorite menu item and hands item and category lookups to its attributes, which
 * Gson fills along with the saved modifiers and ingredients. parseFavorites maps one favorite JSON
 * object through ModelGson.fromJson.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import org.json.JSONObject;

/**
 * A menu item the customer marked as favorite, with the choices saved with it ("favorite"
 * resource).
 */
public class Favorite {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private FavoriteAttributes attributes = new FavoriteAttributes();

    public String getItemId() {
        return attributes.getItemId();
    }

    /**
     * Reads the package-private field directly, as FavoriteAttributes exposes no getter for the
     * category.
     */
    public String getCategoryId() {
        return attributes.categoryId;
    }

    public String getId() {
        return id;
    }

    public FavoriteAttributes getAttributes() {
        return attributes;
    }

    public static Favorite parseFavorites(JSONObject object) {
        return ModelGson.fromJson(object, Favorite.class);
    }
}
