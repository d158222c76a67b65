/*
 * A Gson deserializer that turns a JSON primitive into a String. Booleans become true or false,
 * and strings and numbers return their text.
 */
package com.ixravel.solosdk.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class StringTypeAdapter implements JsonDeserializer<String> {
    @Override
    public final String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // A JSON object or array fails this cast with ClassCastException.
        JsonPrimitive jsonPrimitive = (JsonPrimitive) json;
        if (jsonPrimitive.isBoolean()) {
            // toString on a boolean primitive gives the unquoted text true or false.
            String string = jsonPrimitive.toString();
            Intrinsics.checkNotNullExpressionValue(string, "jsonPrimitive.toString()");
            return string;
        }
        if (!jsonPrimitive.isString() && !jsonPrimitive.isNumber()) {
            return "";
        }
        // A number keeps its JSON text when parsed from a payload, so 1.50 stays 1.50 and is not
        // reformatted.
        String string2 = jsonPrimitive.getAsString();
        Intrinsics.checkNotNullExpressionValue(string2, "jsonPrimitive.asString");
        return string2;
    }
}
