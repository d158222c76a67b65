/*
 * Holds only a static helper; the private constructor stops anyone from creating an instance.
 */
package c1;

/**
 * The app's own small helper that its callers name under this class.
 */
public final class m_2 {
    private m_2() {
    }

    /**
     * Appends the value and the closing character, and returns the text built.
     */
    public static String f(StringBuilder builder, Object value, char end) {
        // The builder itself is changed. For example, builder "a", value 5 and end ')' leave "a5)"
        // in it and return "a5)".
        return builder.append(value).append(end).toString();
    }
}
