/*
 * Writes one TranslatedEntity to JSON with Gson and reads it back by its class. Because the type
 * is not generic, no TypeToken is needed, and each call makes a fresh Gson.
 */
package com.ixravel.database.converters;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.ixravel.database.entities.TranslatedEntity;

import org.jetbrains.annotations.NotNull;

public final class TranslatedEntityConverter {

    @NotNull
    public final String fromTranslated(@NotNull TranslatedEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String json = (new Gson()).toJson(value);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(value)");
        return json;
    }

    @NotNull
    public final TranslatedEntity toTranslated(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Input that Gson reads as null, such as "null" or an empty string, makes the check on the
        // next line throw rather than return a null entity.
        Object result = (new Gson()).fromJson(value, TranslatedEntity.class);
        Intrinsics.checkNotNullExpressionValue(result, "Gson().fromJson(value, T\u2026slatedEntity::class.java)");
        return (TranslatedEntity)result;
    }
}
