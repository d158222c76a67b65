package com.ixravel.solosdk.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Accepts a numeric string or a number. A boolean gives 0.
 */
public final class IntTypeAdapter implements JsonDeserializer<Integer> {
    @Override
    public final Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        JsonPrimitive jsonPrimitive = (JsonPrimitive) json;
        int value = 0;
        if (jsonPrimitive.isString()) {
            String string = jsonPrimitive.getAsString();
            Intrinsics.checkNotNullExpressionValue(string, "jsonPrimitive.asString");
            // Only integer text parses. "1.5", an empty string or an out-of-range value throws
            // NumberFormatException.
            value = Integer.parseInt(string);
        } else if (jsonPrimitive.isNumber()) {
            // A fractional number such as 2.9 comes back as 2.
            value = jsonPrimitive.getAsInt();
        }
        return Integer.valueOf(value);
    }
}
