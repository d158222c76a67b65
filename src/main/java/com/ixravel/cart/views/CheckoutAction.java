/*
 * Runs with the host activity when the cart moves on to checkout. It closes any open dialogs, then
 * navigates from the cart fragment through MarkerSelectionUpdater. The navigation uses an
 * ActionCartToUpsell built from the fragment's scheduling state and its cached total.
 */
package com.ixravel.cart.views;

import app.errors.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cart.listeners.ActionCartToUpsell;

import com.ixravel.base.BaseActivity;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import app.core.MarkerSelectionUpdater;

import kotlin.jvm.functions.Function1;

public final class CheckoutAction extends Lambda implements Function1 {
    public final CartFragment this$0;

    public CheckoutAction(CartFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        it = (BaseActivity) it;
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseActivity) it).dismissDialogs();
        // If the fragment is not using today as the default, the action gets true, the formatted
        // pending time and the pending date. Otherwise it gets false with a null time and date. In
        // both branches cachedAmount is narrowed to float.
        if (!this.this$0.useTodayAsDefault) {
            MarkerSelectionUpdater.INSTANCE.updateSelection(NavHostFragment.findNavController(this.this$0), new ActionCartToUpsell(true, AppUtils.formatTime(this.this$0.pendingTime), this.this$0.pendingDate, (float) this.this$0.cachedAmount));
        } else {
            MarkerSelectionUpdater.INSTANCE.updateSelection(NavHostFragment.findNavController(this.this$0), new ActionCartToUpsell(false, (String) null, (String) null, (float) this.this$0.cachedAmount));
        }

        return Unit.INSTANCE;
    }
}
