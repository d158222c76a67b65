/*
 * Every field is public and mutable with no getters. The item carries its own modifier groups in
 * two lists, modifier-groups and modifier-groups-map, which both start empty rather than null.
 * price is a primitive double and reads 0 when absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An item a combo component can be filled with.
 */
public class ComponentModifierItem {
    @SerializedName("id")
    public String id;

    @SerializedName("item-id")
    public String itemId;

    @SerializedName("name")
    public Translated name;

    @SerializedName("image-uri")
    public String image;

    @SerializedName("price")
    public double price;

    @SerializedName("selected")
    public boolean selected;

    @SerializedName("modifier-groups")
    public List<ModifierGroup> modifierGroups = new ArrayList<>();

    @SerializedName("modifier-groups-map")
    public List<ModifierGroup> modifierGroupsMap = new ArrayList<>();
}
