/*
 * One combo choice of a menu item, read by Gson: an id and its component slots, each a
 * MenuItemComponents listing what can fill it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One combo choice of a menu item and its components.
 */
public class MenuItemCombo {
    @SerializedName("id")
    public String id;

    @SerializedName("components")
    public ArrayList<MenuItemComponents> components = new ArrayList<>();
}
