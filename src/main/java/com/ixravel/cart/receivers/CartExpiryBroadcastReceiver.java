/*
 * Reaches the visible screen through the static BaseActivity.currentActivity. When no activity is
 * recorded there, the alarm is dropped and the cart is left untouched.
 */
package com.ixravel.cart.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixravel.base.BaseActivity;

/**
 * The cart expiry alarm that BaseActivity.setCartExpiry sets: the cart session ends in the
 * activity in front (BaseActivity.clearCart clears it there, or flags it expired in checkout).
 */
public class CartExpiryBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BaseActivity activity = BaseActivity.currentActivity;
        if (activity != null) {
            activity.clearCart();
        }
    }
}
