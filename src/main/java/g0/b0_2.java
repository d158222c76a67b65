/*
 * Immutable holder of 27 long values and one non-null e0.j0_2 object, with equality and hashing
 * over all 28 fields. Its composable accessor a exposes only field c as state, so the other fields
 * never affect that result.
 */
package g0;

import androidx.appcompat.widget.q0_2;

import i0.q2;
import i0.r_2$b;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import y0.y_2;

public final class b0_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    @NotNull
    public final e0.j0_2 f;
    public final long g;
    public final long h;
    public final long i;
    public final long j;
    public final long k;
    public final long l;
    public final long m;
    public final long n;
    public final long o;
    public final long p;
    public final long q;
    public final long r;
    public final long s;
    public final long t;
    public final long u;
    public final long v;
    public final long w;
    public final long x;
    public final long y;
    public final long z;
    public final long A;
    public final long B;

    public b0_2(long a, long b, long c, long d, long e, e0.j0_2 f, long g, long h, long i, long j, long k, long l,
            long m, long n, long o, long p, long q, long r, long s, long t, long u, long v, long w, long x, long y,
            long z, long A, long B) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof b0_2)) {
            return false;
        }
        b0_2 other = (b0_2) obj;
        // Field c is checked after r instead of in declaration order; hashCode uses the same
        // order, so the two methods stay aligned field for field.
        if (!y_2.c(this.a, other.a) ||
            !y_2.c(this.b, other.b) ||
            !y_2.c(this.d, other.d) ||
            !y_2.c(this.e, other.e) ||
            !kotlin.jvm.internal.Intrinsics.areEqual(this.f, other.f) ||
            !y_2.c(this.g, other.g) ||
            !y_2.c(this.h, other.h) ||
            !y_2.c(this.i, other.i) ||
            !y_2.c(this.j, other.j) ||
            !y_2.c(this.k, other.k) ||
            !y_2.c(this.l, other.l) ||
            !y_2.c(this.m, other.m) ||
            !y_2.c(this.n, other.n) ||
            !y_2.c(this.o, other.o) ||
            !y_2.c(this.p, other.p) ||
            !y_2.c(this.q, other.q) ||
            !y_2.c(this.r, other.r) ||
            !y_2.c(this.c, other.c) ||
            !y_2.c(this.s, other.s) ||
            !y_2.c(this.t, other.t) ||
            !y_2.c(this.u, other.u) ||
            !y_2.c(this.v, other.v) ||
            !y_2.c(this.w, other.w) ||
            !y_2.c(this.x, other.x) ||
            !y_2.c(this.y, other.y) ||
            !y_2.c(this.z, other.z) ||
            !y_2.c(this.A, other.A) ||
            !y_2.c(this.B, other.B)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final q2 a(@Nullable i0.j_2 composer) {
        composer.e(954653884);
        r_2$b composerScope = i0.r_2.a_5;
        q2 state = i0.c_2.g(new y_2(this.c), composer);
        composer.L();
        return state;
    }

    @Override
    public final int hashCode() {
        // Starts from a times 31 and folds each later field in with multiplier 31, in the same
        // order equals uses. f's own hash is added before its multiply, and B is added last
        // without one.
        int result = y_2.i(this.a) * 31;
        result = q0_2.b(this.b, result, 31);
        result = q0_2.b(this.d, result, 31);
        result = q0_2.b(this.e, result, 31);
        result = (this.f.hashCode() + result) * 31;
        result = q0_2.b(this.g, result, 31);
        result = q0_2.b(this.h, result, 31);
        result = q0_2.b(this.i, result, 31);
        result = q0_2.b(this.j, result, 31);
        result = q0_2.b(this.k, result, 31);
        result = q0_2.b(this.l, result, 31);
        result = q0_2.b(this.m, result, 31);
        result = q0_2.b(this.n, result, 31);
        result = q0_2.b(this.o, result, 31);
        result = q0_2.b(this.p, result, 31);
        result = q0_2.b(this.q, result, 31);
        result = q0_2.b(this.r, result, 31);
        result = q0_2.b(this.c, result, 31);
        result = q0_2.b(this.s, result, 31);
        result = q0_2.b(this.t, result, 31);
        result = q0_2.b(this.u, result, 31);
        result = q0_2.b(this.v, result, 31);
        result = q0_2.b(this.w, result, 31);
        result = q0_2.b(this.x, result, 31);
        result = q0_2.b(this.y, result, 31);
        result = q0_2.b(this.z, result, 31);
        result = q0_2.b(this.A, result, 31);
        return y_2.i(this.B) + result;
    }
}
