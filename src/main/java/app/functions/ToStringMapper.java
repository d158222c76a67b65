/*
 * RxJava mapper that returns String.valueOf of any value, e.g. the number 12 becomes "12".
 */
package app.functions;

import io.reactivex.functions.Function;

/**
 * Turns each element into its text, so numeric ids compare with the string ids of the modifiers.
 */
public final class ToStringMapper implements Function<Object, String> {
    public static final ToStringMapper INSTANCE = new ToStringMapper();

    @Override
    public final String apply(Object value) {
        return String.valueOf(value);
    }
}
