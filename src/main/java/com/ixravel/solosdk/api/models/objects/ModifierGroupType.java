/*
 * Names the two kinds of modifier group and pairs each with a fixed int. getValue returns that int
 * rather than the ordinal, so reordering the constants does not change what it reports.
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * Whether a modifier group holds the item's sizes or ordinary options; the value is what the
 * menu database stores for the group.
 */
public enum ModifierGroupType {
    OPTIONS(0),
    SIZES(1);

    private final int value;

    ModifierGroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
