/*
 * Holds one order-type menu as Gson reads it: an id, a type string that
 * OrderType.Companion.fromString can turn into an OrderType, and the menu's uri.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The menu an application uses for one order type ("pickup", "deliver", "dine-in").
 */
public class OrderTypeMenus {
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("menu-uri")
    private String menuUri;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMenuUri() {
        return menuUri;
    }
}
