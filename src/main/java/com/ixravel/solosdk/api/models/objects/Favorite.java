package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import org.json.JSONObject;

/**
 * A menu item the customer marked as favorite, with the choices saved with it ("favorite" resource).
 */
public class Favorite {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private FavoriteAttributes attributes = new FavoriteAttributes();

    @SerializedName("category-id")
    private String categoryId;

    public String getItemId() {
        return attributes.getItemId();
    }

    public String getId() {
        return id;
    }

    public FavoriteAttributes getAttributes() {
        return attributes;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public static Favorite parseFavorites(JSONObject object) {
        return ModelGson.fromJson(object, Favorite.class);
    }
}
