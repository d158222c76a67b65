/*
 * RxJava function that casts each value to Iterable without copying it, so the elements go out in
 * the list's own order. A value that is not an Iterable fails with ClassCastException.
 */
package app.functions;

import io.reactivex.functions.Function;

/**
 * Hands a list on as the Iterable that flatMapIterable walks, so each of its elements goes on
 * alone.
 */
public final class FlattenList implements Function<Object, Iterable<Object>> {
    public static final FlattenList INSTANCE = new FlattenList();

    @SuppressWarnings("unchecked")
    @Override
    public final Iterable<Object> apply(Object list) {
        return (Iterable<Object>) list;
    }
}
