package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A modifier as the menu lists it.
 */
public class ModifierItemCdn {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public static ModifierItem convert(ModifierItemCdn cdn, String locale) {
        ModifierItem item = new ModifierItem();
        item.setId(cdn.id);
        return item;
    }
}
