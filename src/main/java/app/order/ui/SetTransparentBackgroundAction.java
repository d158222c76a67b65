/*
 * Given an activity, sets the background view of the fragment's binding to transparent, resolving
 * the color with the activity as context. The binding must already be set; if it is null, the call
 * throws an uninitialized-property exception and the view is left unchanged.
 */
package app.order.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.OrderTypeFragment;

import app.binding.OrderTypeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTransparentBackgroundAction extends Lambda implements Function1 {
    public final OrderTypeFragment fragment;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        BaseActivity activity = (BaseActivity) it;
        OrderTypeFragment orderFragment = this.fragment;
        OrderTypeBinding binding = orderFragment.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Never reached, since the call above always throws; it only marks for the compiler
            // that control ends here.
            throw null;
        }

        View view = binding.background;
        // The activity is used only as the context for looking up the color.
        int color = ContextCompat.getColor(activity, android.R.color.transparent);

        view.setBackgroundColor(color);

        return Unit.INSTANCE;
    }

    public SetTransparentBackgroundAction(OrderTypeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
