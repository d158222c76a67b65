/*
 * Converts a list of LocationPrice objects to a JSON array string with Gson and parses such a
 * string back into a list. The two methods are inverses of each other, and each call builds its
 * own Gson instance.
 */
package com.ixravel.database.converters;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.LocationPrice;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LocationPriceListConverter {

    @NotNull
    public final String fromLocationPriceList(@NotNull List<LocationPrice> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String json = (new Gson()).toJson(value);
        // Gson's result is checked so that a null from it throws here instead of being returned
        // from a method declared non-null.
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(value)");
        return json;
    }

    @NotNull
    public final List<LocationPrice> toLocationPriceList(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // LocationPrice objects. Input such as "null" or an empty string makes Gson return null,
        // and the check below then throws.
        Object result = (new Gson()).fromJson(value, (new TypeToken<List<LocationPrice>>() {}).getType());
        Intrinsics.checkNotNullExpressionValue(result, "Gson().fromJson(value, o\u2026ocationPrice>>() {}.type)");
        return (List)result;
    }
}
