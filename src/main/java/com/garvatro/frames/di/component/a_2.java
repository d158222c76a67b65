/*
 * Stateless static helpers: inflating a view through LayoutInflater, joining a string with an int,
 * and applying String.format to the first part of an argument array.
 */
package com.garvatro.frames.di.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

/**
 * Small helpers that the build outlined into this package and the app's adapters and presenters
 * call: inflating an item view, joining text with a number, and formatting.
 */
public final class a_2 {
    /**
     * The private constructor keeps the class from being instantiated from outside.
     */
    private a_2() {
    }

    /** Inflates layout with parent's context into root (attached when attachToRoot). */
    public static View a(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static String b(String text, int number) {
        // Plain string concatenation, so b("Item ", 3) gives "Item 3" and a null text gives
        // "null3".
        return text + number;
    }

    /** String.format with the first count of args; message is the call the build outlined. */
    public static String c(Object[] args, int count, String format, String message) {
        // Arrays.copyOf cuts args to count or pads them with nulls, so c({"a","b"}, 1, "%s", m)
        // formats only "a". A negative count throws.
        return String.format(format, Arrays.copyOf(args, count));
    }
}
