/*
 * Turns a list of strings into a JSON array string with Gson and parses that string back into a
 * list, with a new Gson instance made on each call.
 */
package com.ixravel.database.converters;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class StringListConverter {

    @NotNull
    public final String fromStringList(@NotNull List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String json = (new Gson()).toJson(value);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(value)");
        return json;
    }

    @NotNull
    public final List<String> toStringList(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The TypeToken subclass carries List<String> to Gson at runtime. For input "null" or "",
        // Gson gives null, and the next line throws instead of returning it.
        Object result = (new Gson()).fromJson(value, (new TypeToken<List<String>>() {}).getType());
        Intrinsics.checkNotNullExpressionValue(result, "Gson().fromJson(value, o\u2026<List<String>>() {}.type)");
        return (List)result;
    }
}
