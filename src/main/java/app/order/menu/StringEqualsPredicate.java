/*
 * Predicate that tests a string for an exact, case-sensitive match with expected.
 */
package app.order.menu;

import io.reactivex.functions.Predicate;

public final class StringEqualsPredicate implements Predicate {

    public final int type;
    public final String expected;

    public StringEqualsPredicate(final String string, final int type) {
        this.type = type;
        this.expected = string;
    }

    @Override
    public final boolean test(final Object obj) {
        // Both branches give the same result, so type does not change it. A null input throws.
        switch (this.type) {
            case 0:
                return ((String) obj).equals(this.expected);
            default:
                return ((String) obj).equals(this.expected);
        }
    }
}
