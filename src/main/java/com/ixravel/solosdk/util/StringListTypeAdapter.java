package com.ixravel.solosdk.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * The element type is decided by the TypeToken (List of String), not by T.
 */
public class StringListTypeAdapter<T> implements JsonDeserializer<List<T>> {

    @Override
    public final List<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        Gson gson = new Gson();
        // The list arrives as a JSON array encoded inside a string primitive
        if (!json.isJsonObject() && json.isJsonPrimitive()) {
            String string = json.getAsString();
            // A null string is parsed as an empty array.
            if (string == null) {
                string = "[]";
            }
            return (List) gson.fromJson(string, new TypeToken<List<String>>() {}.getType());
        }
        // Any non-primitive input, such as a real JSON array, gives this fallback value instead of
        // being parsed.
        return (List) EmptyList.INSTANCE;
    }
}
