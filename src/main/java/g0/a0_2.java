/*
 * A two-argument composable lambda that emits one layout node wrapping the captured content.
 * Invoke combines the captured modifier, style, two size values, shape and elevation into one
 * modifier chain, then adds the interaction source, enabled flag and callback. It reads density,
 * layout direction and configuration from the composer's locals and writes them, with a layout
 * policy, into the new node before calling the content. When the incoming change flags allow and
 * the composer reports it can skip, the whole body is skipped.
 */
package g0;

import androidx.compose.ui.platform.i1_2;
import androidx.compose.ui.platform.i1_2$a;
import androidx.compose.ui.platform.k2_2;

import i0.b2_2;
import i0.r2_2;
import i0.r_2$b;

import o1.z_2$a;

public final class a0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final t0.j_2 a;
    public final y0.p0_2 b;
    public final long z;
    public final float A;
    public final int B;
    public final v.q C;
    public final float D;
    public final x.l_2 E;
    public final boolean F;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> G;
    public final kotlin.jvm.functions.Function2<i0.j_2, Integer, kotlin.Unit> H;
    public final int I;

    public a0_2(t0.j_2 containerModifier, y0.p0_2 textStyle, long minWidth, float maxWidth, int maxLines, v.q shape,
            float elevation, x.l_2 interactionSource, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 content) {
        super(2);
        this.a = containerModifier;
        this.b = textStyle;
        this.z = minWidth;
        this.A = maxWidth;
        this.B = maxLines;
        this.C = shape;
        this.D = elevation;
        this.E = interactionSource;
        this.F = enabled;
        this.G = onClick;
        this.H = content;
        // The flags handed to content are fixed at 6, so it receives 6 & 14 = 6.
        this.I = 6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0.j_2 composer = (i0.j_2) obj;
        // The body is skipped only when the flags masked with 11 equal 2 and composer.u() is true.
        // For example, flags 6 give 6 & 11 = 2 and may skip, while flags 3 give 3 and always run
        // the body.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.u()) {
            r_2$b composerScope = i0.r_2.a_5;
            t0.j_2 containerModifier = this.a;
            r2_2 surfaceLocal = t0_2.a_5;
            i1_2$a inspector = i1_2.a_5;
            t0.j_2 modifier = v.t_2.c(
                    w_2.b(t0.h_2.a(containerModifier, i1_2.a_5, u0_2.a), this.b, w_2.c(this.z, this.A, composer),
                            this.C, this.D),
                    this.E, f0.q.a(0.0F, composer, 0, 7), this.F, new s1.h_2(0), this.G, 8);
            kotlin.jvm.functions.Function2<i0.j_2, Integer, kotlin.Unit> content = this.H;
            int changed = this.I;
            // Five groups are opened with e in this body and five closed with L in reverse order;
            // adding or removing a call on one side breaks the composer's group nesting.
            composer.e(733328855);
            m1.j0_2 policy = y.c_2.d(t0.b_2.a_2.b, true, composer);
            composer.e(-1323940314);
            g2.c_2 density = (g2.c_2) composer.w(androidx.compose.ui.platform.r0_2.e_4);
            g2.k_2 direction = (g2.k_2) composer.w(androidx.compose.ui.platform.r0_2.k_3);
            k2_2 config = (k2_2) composer.w(androidx.compose.ui.platform.r0_2.o_3);
            z_2$a factory = o1.g_2.a_2.b_4;
            kotlin.jvm.functions.Function3<b2_2<o1.g_2>, i0.j_2, Integer, kotlin.Unit> skippable = m1.u_2.a(modifier);
            // The applier from x() must be an i0.e_2; otherwise i0.h_2.p() is called before any
            // node is emitted.
            if (!(composer.x() instanceof i0.e_2)) {
                i0.h_2.p();
                throw null;
            }
            composer.t();
            // When m() is true a new node is created with the factory; otherwise G() is called
            // instead, and t and v bracket this step.
            if (composer.m()) {
                composer.n(factory);
            } else {
                composer.G();
            }
            composer.v();
            // The policy, density and direction must be set on the node before the modifier
            // content and the captured content run inside it.
            i0.c_2.h(composer, policy, o1.g_2.a_2.e_4);
            i0.c_2.h(composer, density, o1.g_2.a_2.d_4);
            i0.c_2.h(composer, direction, o1.g_2.a_2.f);
            b2_2 materialized = c1.m_2.d(composer, config, o1.g_2.a_2.g, composer);
            ((p0.b_2) (Object) skippable).invoke(materialized, composer, 0);
            composer.e(2058660585);
            composer.e(-2137368960);
            composer.e(-126864234);
            content.invoke(composer, Integer.valueOf(changed & 14));
            composer.L();
            composer.L();
            composer.L();
            composer.M();
            composer.L();
            composer.L();
        } else {
            composer.A();
        }
        return kotlin.Unit.INSTANCE;
    }
}
