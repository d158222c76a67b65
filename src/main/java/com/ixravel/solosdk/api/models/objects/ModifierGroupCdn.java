/*
 * Reads a modifier group from the menu's list and turns it, through convert, into a ModifierGroup
 * for one locale. Only the attribute fields are copied. The modifier id list and the custom fields
 * stay behind, so the result has an empty modifier item list.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A modifier group as the menu's "modifierGroups" list holds it: {id, attributes: {name: {en-us,
 * ar-sa, fr}, code, type, label, minimum, maximum, display-order, free-modifiers-count, enabled,
 * excluded-locations, modifiers: [modifier ids], custom-fields}}.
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

    /**
     * The group in one language, without its modifier items (the callers resolve and attach them).
     */
    public static ModifierGroup convert(ModifierGroupCdn cdn, String locale) {
        ModifierGroup group = new ModifierGroup();
        group.setId(cdn.id);
        ModifierGroupCdnAttributes source = cdn.attributes;
        ModifierGroupAttributes attributes = group.getAttributes();
        // A missing name becomes "" instead of null. Otherwise the Translated value supplies the
        // text for locale.
        attributes.setName(source.getName() == null ? "" : source.getName().getValue(locale));
        attributes.setCode(source.getCode());
        attributes.setType(source.getType());
        attributes.setLabel(source.getLabel());
        // Only the attribute bounds are set. The group's own top-level min, max and display order
        // stay 0.
        attributes.setMinimum(source.getMinimum());
        attributes.setMaximum(source.getMaximum());
        attributes.setDisplayOrder(source.getDisplayOrder());
        attributes.setFreeModifiersCount(source.getFreeModifiersCount());
        attributes.setEnabled(source.getEnabled());
        // Hands over the same list instance, not a copy, so the converted group and this record
        // share one excluded-locations list.
        attributes.setExcludedLocations(source.getExcludedLocations());
        return group;
    }
}
