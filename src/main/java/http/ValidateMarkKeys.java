/*
 * Holds one attribute key whose Unit value carries no data, so only the key's presence on a set of
 * attributes matters.
 */
package http;

import io.ktor.util.AttributeKey;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ValidateMarkKeys
{
    @NotNull
    public static final AttributeKey<Unit> validateMark;
    
    static {
        validateMark = new AttributeKey<>("ValidateMark");
    }
}
