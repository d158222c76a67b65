/*
 * Shows an alert on the given activity, titled with the store's name from its attributes and with
 * the message captured at construction as its body. Both values are fixed when the action is
 * built, so every invocation reuses them.
 */
package app.order.ui;

import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowStoreAlertAction extends Lambda implements Function1 {
    public final Store store;
    public final String message;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        BaseActivity activity = (BaseActivity) it;
        // A store whose attributes are null throws a NullPointerException here, before any alert
        // is shown.
        String title = this.store.getAttributes().getName();

        activity.showAlertDialog(title, this.message);

        return Unit.INSTANCE;
    }

    public ShowStoreAlertAction(Store store, String message) {
        super(1);
        this.store = store;
        this.message = message;
    }
}
