/*
 * Turns any element into String.valueOf of it, so a null entry becomes the text "null". INSTANCE
 * is shared because the function keeps no state.
 */
package locations;

import io.reactivex.functions.Function;

/**
 * Maps an excluded location entry to its string value, the form the store-code predicate compares
 * against.
 */
public final class ExcludedLocationFilter implements Function {

    public static final ExcludedLocationFilter INSTANCE = new ExcludedLocationFilter();

    @Override
    public final Object apply(final Object location) {
        return String.valueOf(location);
    }
}
