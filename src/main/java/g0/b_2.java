/*
 * Singleton holding three fixed padding values and two sizes, plus two composable factories. Each
 * factory replaces an argument with an h0.e_2 token value when that argument's bit is set in mask,
 * then builds its result inside one composer group.
 */
package g0;

import i0.r_2$b;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class b_2 {

    @NotNull
    public static final b_2 a = new b_2();

    @NotNull
    public static final y.f0_2 b;

    @NotNull
    public static final y.f0_2 c;

    @NotNull
    public static final y.f0_2 d;

    public static final float e;

    public static final float f;

    static {
        // b passes 24, 8, 24, 8; c differs only in its first value of 16; d uses 12 in place of
        // 24.
        float horizontal = 24;
        float vertical = 8;
        b = new y.f0_2(horizontal, vertical, horizontal, vertical);
        c = new y.f0_2(16, vertical, horizontal, vertical);
        float textHorizontal = 12;
        d = new y.f0_2(textHorizontal, vertical, textHorizontal, vertical);
        e = 58;
        f = 40;
        h0.e_2 tokens = h0.e_2.a;
    }

    @NotNull
    public final a_2 a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            @Nullable i0.j_2 composer, int mask) {
        composer.e(-339300779);
        // Bit 1 replaces the first argument, 2 the second, 4 the third and 8 the fourth. For
        // example, mask 5 (1 | 4) replaces the first and third and keeps the caller's second and
        // fourth.
        if ((mask & 1) != 0) {
            h0.e_2 tokens = h0.e_2.a;
            containerColor = h_2.b(h0.e_2.b, composer);
        }
        if ((mask & 2) != 0) {
            h0.e_2 tokens = h0.e_2.a;
            contentColor = h_2.b(h0.e_2.j, composer);
        }
        if ((mask & 4) != 0) {
            h0.e_2 tokens = h0.e_2.a;
            // The third and fourth defaults pass a token value through y0.y_2.b with 0.12 and
            // 0.38.
            disabledContainerColor = y0.y_2.b(h_2.b(h0.e_2.e, composer), 0.12F);
        }
        if ((mask & 8) != 0) {
            h0.e_2 tokens = h0.e_2.a;
            disabledContentColor = y0.y_2.b(h_2.b(h0.e_2.g, composer), 0.38F);
        }
        r_2$b composerScope = i0.r_2.a_5;
        a_2 colors = new a_2(containerColor, contentColor, disabledContainerColor, disabledContentColor);
        composer.L();
        return colors;
    }

    @NotNull
    public final c_2 b(float defaultElevation, float pressedElevation, float focusedElevation, float hoveredElevation,
            @Nullable i0.j_2 composer, int mask) {
        composer.e(1827791191);
        if ((mask & 1) != 0) {
            h0.e_2 tokens = h0.e_2.a;
            defaultElevation = h0.e_2.c;
        }
        if ((mask & 2) != 0) {
            h0.e_2 tokens = h0.e_2.a;
            pressedElevation = h0.e_2.k;
        }
        if ((mask & 4) != 0) {
            h0.e_2 tokens = h0.e_2.a;
            focusedElevation = h0.e_2.h;
        }
        if ((mask & 8) != 0) {
            h0.e_2 tokens = h0.e_2.a;
            hoveredElevation = h0.e_2.i;
        }
        float disabledElevation;
        // The fifth value has no parameter: it takes the token value when bit 0x10 is set and 0
        // otherwise, so mask 0x0F leaves it at 0.
        if ((mask & 0x10) != 0) {
            h0.e_2 tokens = h0.e_2.a;
            disabledElevation = h0.e_2.f;
        } else {
            disabledElevation = 0.0F;
        }
        r_2$b composerScope = i0.r_2.a_5;
        c_2 elevation = new c_2(defaultElevation, pressedElevation, focusedElevation, hoveredElevation,
                disabledElevation);
        composer.L();
        return elevation;
    }
}
