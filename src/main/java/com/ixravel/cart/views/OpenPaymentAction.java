/*
 * Runs with the host activity, closes its dialogs and starts PaymentActivity with the cart total.
 * If the fragment is not using today as the default, it also marks the order as scheduled and adds
 * the formatted pending time and the pending date.
 */
package com.ixravel.cart.views;

import android.content.Intent;

import app.errors.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.base.BaseActivity;
import com.ixravel.payment.views.PaymentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class OpenPaymentAction extends Lambda implements Function1 {
    public final CartFragment this$0;

    public OpenPaymentAction(CartFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        it = (BaseActivity) it;
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseActivity) it).dismissDialogs();
        Intent intent = new Intent((BaseActivity) it, PaymentActivity.class);
        if (!this.this$0.useTodayAsDefault) {
            intent.putExtra("isScheduled", true);
            intent.putExtra("goodSelectedDate", AppUtils.formatTime(this.this$0.pendingTime));
            intent.putExtra("goodDaySelected", this.this$0.pendingDate);
        }

        // The total is added in both cases, so an order for today carries only totalPrice.
        intent.putExtra("totalPrice", this.this$0.cachedAmount);
        ((BaseActivity) it).startActivity(intent);
        return Unit.INSTANCE;
    }
}
