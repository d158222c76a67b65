/*
 * Gives feedback once an item has been added to the cart, then leaves the item screen. It
 * vibrates, dismisses open dialogs and shows a translated toast. When a main activity is
 * available, it starts the slide animation from the logo image using the item's image. Finally it
 * presses back.
 */
package com.ixravel.menu.views

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.MenuItem
import app.core.AppCache
import app.core.DimensionUtils

class AddedToCartRunnable(
    private val activity: BaseActivity,
    private val fragment: MenuItemFragment,
    private val item: MenuItem,
) : Runnable {
    override fun run() {
        // API 26 and later use a 500 ms one-shot VibrationEffect. Older versions call the
        // millisecond overload, so the pulse lasts 100 ms there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(
                    500, VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(100)
        }
        activity.dismissDialogs()
        Toast.makeText(
            activity,
            AppCache.getInstance().getTranslation("item_added_to_cart"),
            Toast.LENGTH_SHORT
        ).show()
        // The slide animation is skipped when the fragment has no mainActivity.
        fragment.mainActivity?.let { slideClickListener ->
            val logoImage = fragment.binding.logoImage
            val image = item.attributes.image
            DimensionUtils.dpToPx(activity, 16)
            slideClickListener.onSlideClick(logoImage, image)
        }
        // This leaves the item screen after the feedback. If the fragment is detached, activity is
        // null and nothing happens.
        fragment.activity?.onBackPressed()
    }
}
