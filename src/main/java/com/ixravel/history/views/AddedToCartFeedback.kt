/*
 * Gives feedback once an item is in the cart, then moves on: run vibrates, shows a translated
 * toast, closes dialogs, may log an analytics event, and last passes the fragment's nav controller
 * and a cart action to the marker selection updater.
 */
package com.ixravel.history.views

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import app.core.AppCache
import app.core.MarkerSelectionUpdater
import app.listeners.ActionOrderToCart

import com.ixravel.base.BaseActivity

import app.config.FeatureFlags

import app.analytics.AnalyticsHolder

class AddedToCartFeedback(val activity: BaseActivity, val fragment: OrderFragment) : Runnable {
    override fun run() {
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect needs API 26, so older devices use the plain millisecond overload; the
        // two branches vibrate for 500 ms and 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    500,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            //deprecated in API 26
            vibrator.vibrate(100)
        }

        Toast.makeText(
            activity,
            AppCache.getInstance().getTranslation("item_added_to_cart"),
            Toast.LENGTH_SHORT
        )
            .show()

        activity.dismissDialogs()

        if (FeatureFlags.isAnalyticsEnabled()) {
            val tracker = AnalyticsHolder.tracker

            // The event is sent only with a tracker present and the user not opted out.
            if (tracker != null && !tracker.hasOptedOut()) {
                tracker.track("view_cart", null)
            }
        }

        MarkerSelectionUpdater.INSTANCE.updateSelection(fragment.findNavController(), ActionOrderToCart(false, false))
    }
}
