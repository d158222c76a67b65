/*
 * A Gson deserializer that turns loosely typed JSON into a Boolean. A JSON boolean passes through
 * unchanged. A string counts as true only when it equals true once lowercased, and a number counts
 * as true when its int value is nonzero.
 */
package com.ixravel.solosdk.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.Locale;

public final class BooleanTypeAdapter implements JsonDeserializer<Boolean> {
    @Override
    public final Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast assumes a primitive, so a JSON object or array reaching this adapter throws
        // ClassCastException.
        JsonPrimitive jsonPrimitive = (JsonPrimitive) json;
        boolean isTrue = true;
        if (jsonPrimitive.isBoolean()) {
            isTrue = jsonPrimitive.getAsBoolean();
        } else if (jsonPrimitive.isString()) {
            String string = jsonPrimitive.getAsString();
            Intrinsics.checkNotNullExpressionValue(string, "jsonPrimitive.asString");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Lowercasing means TRUE and True both match, while strings such as yes or 1 give
            // false.
            String lowerCase = string.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            isTrue = Intrinsics.areEqual(lowerCase, "true");
        } else {
            // getAsInt drops the fraction, so 0.5 becomes 0 and reads as false, while 2 reads as
            // true.
            isTrue = jsonPrimitive.isNumber() && jsonPrimitive.getAsInt() != 0;
        }
        return Boolean.valueOf(isTrue);
    }
}
