/*
 * The cart count is checked when the alarm fires rather than when it was set, so a cart emptied in
 * the meantime gets no reminder. The text is the "abandoned_cart_message" translation, with an
 * English fallback.
 */
package com.ixravel.cart.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.AppCache;

import com.ixravel.firebase.FirebaseService;

/**
 * The abandoned-cart alarm that BaseActivity sets when the app goes to the background with items
 * in the cart (and cancels when it comes back): a reminder notification while the cart still
 * holds items.
 */
public class CartNotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppCache.getInstance().getCartItemCount() > 0) {
            FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("abandoned_cart_message",
                    "You have items waiting in your cart"), context);
        }
    }
}
