/*
 * Immutable holder of four long values, compared with y_2.c and hashed field by field so equal
 * instances share a hash code.
 */
package g0;

import androidx.appcompat.widget.q0_2;

import org.jetbrains.annotations.Nullable;

import y0.y_2;

public final class a_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public a_2(long a, long b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) obj;
        if (!y_2.c(this.a, other.a)) {
            return false;
        }
        if (!y_2.c(this.b, other.b)) {
            return false;
        }
        if (!y_2.c(this.c, other.c)) {
            return false;
        }
        return y_2.c(this.d, other.d);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order a, b, c, d with multiplier 31, the same order equals
        // checks them.
        return y_2.i(this.d) + q0_2.b(this.c, q0_2.b(this.b, y_2.i(this.a) * 31, 31), 31);
    }
}
