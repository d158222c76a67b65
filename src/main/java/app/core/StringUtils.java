/*
 * equals accepts nulls: two nulls are equal, and a single null is unequal. replace substitutes
 * every literal occurrence, with no regex; e.g. "." in "a.a" replaced by "-" gives "a-a".
 */
package app.core;

/**
 * The string helpers the order screens call: plain equality that takes nulls, and replacing every
 * occurrence of a text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equals(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
