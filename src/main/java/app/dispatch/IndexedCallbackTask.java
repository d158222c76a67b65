/*
 * Wraps a deferred action as a Runnable that carries a selector, one captured object and an int,
 * and run casts the object according to classId. Case 0 reports a failed font load with the int as
 * its reason, case 1 applies a cart campaign at that position, and any other selector refreshes
 * that row of the orders list.
 */
package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;

import app.campaign.CartPresenter;
import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.history.views.OrdersFragment;

import kotlin.jvm.internal.Intrinsics;

/* Runs one of several deferred callbacks, chosen by classId, with a captured object and an index. */
public final class IndexedCallbackTask implements Runnable {
    public final int classId;
    public final Object idValue;
    /**
     * Serves as the failure reason in case 0 and as a position in the other cases.
     */
    public final int index;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ((FontCallback) this.idValue).onFontRetrievalFailed(this.index);
                return;
            case 1:
                CartFragment cartFragment = (CartFragment) this.idValue;
                int i = this.index;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartPresenter cartPresenter = cartFragment.presenter;
                if (cartPresenter != null) {
                    cartPresenter.applyCampaign(i);
                    return;
                } else {
                    // A null presenter throws an uninitialized-property error naming cartPresenter
                    // instead of applying the campaign.
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
            default:
                OrdersFragment ordersFragment = (OrdersFragment) this.idValue;
                int i3 = this.index;
                int i4 = OrdersFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
                RecyclerView.Adapter adapter = ordersFragment.ordersAdapter;
                // A null adapter makes checkNotNull throw before notifyItemChanged is reached.
                Intrinsics.checkNotNull(adapter);
                adapter.notifyItemChanged(i3);
                return;
        }
    }

    /**
     * The int comes second and the selector last, the same trailing-selector order CallbackTask
     * uses.
     */
    public IndexedCallbackTask(Object obj, int i, int i2) {
        this.classId = i2;
        this.idValue = obj;
        this.index = i;
    }
}
