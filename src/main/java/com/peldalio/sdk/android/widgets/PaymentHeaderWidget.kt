/*
 * Inflates the header layout into itself and loads the merchant's logo from a URL.
 */
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import coil.load
import com.peldalio.sdk.android.databinding.WidgetPaymentHeaderBinding
import com.peldalio.sdk.android.extensions.inflater

/**
 * The result screen's header: the merchant's logo.
 */
internal class PaymentHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = WidgetPaymentHeaderBinding.inflate(context.inflater, this, true)

    fun setLogo(url: String) {
        // Coil fetches the image asynchronously, and a newer request for the same view replaces an
        // older one.
        binding.logo.load(url)
    }
}
