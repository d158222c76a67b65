package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A modifier group as the menu lists it.
 */
public class ModifierGroupCdn {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private ModifierGroupCdnAttributes attributes = new ModifierGroupCdnAttributes();

    public String getId() {
        return id;
    }

    public ModifierGroupCdnAttributes getAttributes() {
        return attributes;
    }

    public static ModifierGroup convert(ModifierGroupCdn cdn, String locale) {
        ModifierGroup group = new ModifierGroup();
        group.setId(cdn.id);
        return group;
    }
}
