package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * The body that saves a menu item, with the customer's choices, as a favorite.
 */
public class AddFavoriteItemBody {
    public static JsonObject getCdn(String locale, MenuItem item) {
        JsonObject body = new JsonObject();
        return body;
    }
}
