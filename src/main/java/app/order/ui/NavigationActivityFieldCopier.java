/*
 * Copies the current navigation id from a NavigationActivity into a shared Ref.ObjectRef, so the
 * code that created the ref can read the value after this callback runs.
 */
package app.order.ui;

import com.ixravel.main.NavigationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NavigationActivityFieldCopier extends Lambda implements Function1 {
    public final Ref.ObjectRef owner;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        NavigationActivity activity = (NavigationActivity) it;

        // Each call overwrites the ref, so the last activity passed in wins.
        this.owner.element = activity.currentNavId;

        return Unit.INSTANCE;
    }

    public NavigationActivityFieldCopier(Ref.ObjectRef owner) {
        super(1);
        this.owner = owner;
    }
}
