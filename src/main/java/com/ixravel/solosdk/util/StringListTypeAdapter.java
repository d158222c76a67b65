package com.ixravel.solosdk.util;

import ap.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import types.OrderContract;

import java.lang.reflect.Type;
import java.util.List;

import oo.w_2;

/**
 * The element type is decided by the Type from OrderContract, not by T.
 */
public class StringListTypeAdapter<T> implements JsonDeserializer<List<T>> {

    @Override
    public final List<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.f(json, "json");
        Intrinsics.f(typeOfT, "typeOfT");
        Intrinsics.f(context, "context");
        Gson gson = new Gson();
        // The list arrives as a JSON array encoded inside a string primitive
        if (!json.isJsonObject() && json.isJsonPrimitive()) {
            String string = json.getAsString();
            // A null string is parsed as an empty array.
            if (string == null) {
                string = "[]";
            }
            return (List) gson.fromJson(string, new OrderContract().getType());
        }
        // Any non-primitive input, such as a real JSON array, gives this fallback value instead of
        // being parsed.
        return w_2.a;
    }
}
