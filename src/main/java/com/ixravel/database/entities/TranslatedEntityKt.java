/*
 * Maps a nullable TranslatedEntity to the SDK's Translated object and always returns a new
 * instance. English is copied as it stands, even when it is null or empty.
 */
package com.ixravel.database.entities;

import com.ixravel.solosdk.api.models.objects.Translated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TranslatedEntityKt {

    @NotNull
    public static final Translated toDomain(@Nullable TranslatedEntity entity) {
        // A null entity yields a Translated made by its no-argument constructor, with no field set
        // here.
        if (entity == null) {
            return new Translated();
        } else {
            Translated translated = new Translated();
            // Missing Arabic or French text falls back to English
            CharSequence arabic = entity.getArabic();
            // Example: Arabic "" with English "Hello" gives Arabic "Hello". If English is null as
            // well, both end up null.
            if (arabic != null && arabic.length() != 0) {
                translated.setArabic(entity.getArabic());
            } else {
                translated.setArabic(entity.getEnglish());
            }
            translated.setEnglish(entity.getEnglish());
            CharSequence french = entity.getFrench();
            if (french != null && french.length() != 0) {
                translated.setFrench(entity.getFrench());
            } else {
                translated.setFrench(entity.getEnglish());
            }
            return translated;
        }
    }
}
