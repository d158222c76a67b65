/*
 * A combo slot read by Gson, with a translated name and the ComponentModifierItem entries that can
 * fill it. The item list is empty, not null, when the key is missing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A component of a combo and the items it can be filled with.
 */
public class MenuItemComponents {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public Translated name;

    @SerializedName("items")
    public ArrayList<ComponentModifierItem> items = new ArrayList<>();
}
