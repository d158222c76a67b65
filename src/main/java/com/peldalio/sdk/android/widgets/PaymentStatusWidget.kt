/*
 * Inflates the status layout into itself and exposes setters for its image, title and subtitle;
 * each call overwrites what was shown before.
 */
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.peldalio.sdk.android.databinding.WidgetPaymentStatusBinding
import com.peldalio.sdk.android.extensions.inflater

/**
 * The result screen's status: an image, a title and a line under it.
 */
internal class PaymentStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = WidgetPaymentStatusBinding.inflate(context.inflater, this, true)

    /**
     * Takes a resource id rather than a Drawable, so the image always comes from the app's
     * resources.
     */
    fun setStatusImage(@DrawableRes image: Int) {
        binding.statusImage.setImageResource(image)
    }

    fun setTitle(title: String) {
        binding.statusTitle.text = title
    }

    fun setSubTitle(subTitle: String) {
        binding.statusSubTitle.text = subTitle
    }
}
