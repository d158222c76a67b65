/*
 * A Gson deserializer for Double that accepts either a JSON number or a numeric string, and
 * returns 0.0 for any other primitive, such as a boolean.
 */
package com.ixravel.solosdk.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class DoubleTypeAdapter implements JsonDeserializer<Double> {
    @Override
    public final Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast assumes a primitive, so a JSON object or array throws ClassCastException.
        JsonPrimitive jsonPrimitive = (JsonPrimitive) json;
        double value = 0.0d;
        if (jsonPrimitive.isString()) {
            String string = jsonPrimitive.getAsString();
            Intrinsics.checkNotNullExpressionValue(string, "jsonPrimitive.asString");
            // parseDouble throws NumberFormatException on text such as abc, and the exception
            // propagates out of deserialize.
            value = Double.parseDouble(string);
        } else if (jsonPrimitive.isNumber()) {
            value = jsonPrimitive.getAsDouble();
        }
        return Double.valueOf(value);
    }
}
