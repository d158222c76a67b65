/*
 * Navigation direction from the cart to the order screen, carrying one order id. Equality and
 * hashing use only that id, because the action id is the same constant for every instance.
 */
package cart.listeners;

import android.os.Bundle;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionCartToOrder implements androidx.navigation.NavDirections {

    public final int actionId = R.id.action_cart_to_order;

    @NotNull
    public final String orderId;

    public ActionCartToOrder(@NotNull String orderId) {
        this.orderId = orderId;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        // A fresh Bundle per call holds the id under the key "order_id", which the destination
        // must read with that same key.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", this.orderId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionCartToOrder)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, ((ActionCartToOrder) obj).orderId);
    }

    @Override
    public final int hashCode() {
        // Matches equals: two directions built from equal id strings share a hash.
        return this.orderId.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return c1.m_2.f(android.support.v4.media.c_2.j("ActionCartToOrder(orderId="), this.orderId, ')');
    }
}
