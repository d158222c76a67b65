/*
 * A one-argument lambda that multiplies an incoming size's width and height by the captured
 * factor. It writes the result into the shared state only when either dimension differs, so an
 * unchanged size causes no state write.
 */
package g0;

import i0.z0_2;

public final class d0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final float a;
    public final z0_2<x0.h_2> b;

    public d0_2(float density, z0_2<x0.h_2> sizeState) {
        super(1);
        this.a = density;
        this.b = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        long size = ((x0.h_2) obj).a;
        float width = x0.h_2.d(size) * this.a;
        float height = x0.h_2.b(size) * this.a;
        if (!(x0.h_2.d(this.b.getValue().a) == width) || !(x0.h_2.b(this.b.getValue().a) == height)) {
            this.b.setValue(new x0.h_2(x0.i_2.c(width, height)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
