/*
 * Reads the selected navigation id from a MainActivity and writes it into a shared Ref.ObjectRef,
 * so code holding that ref sees the value once the callback has run. An argument of any other type
 * fails the cast.
 */
package app.order.ui;

import com.ixravel.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StoreActivityFieldCopier extends Lambda implements Function1 {
    public final Ref.ObjectRef owner;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        MainActivity activity = (MainActivity) it;

        this.owner.element = activity.selectedNavId;

        return Unit.INSTANCE;
    }

    public StoreActivityFieldCopier(Ref.ObjectRef owner) {
        super(1);
        this.owner = owner;
    }
}
