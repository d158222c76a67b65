/*
 * Wraps a vertical RecyclerView of PaymentActionsAdapter rows; the brand settings choose the
 * number colour and submitActionsList fills the list.
 */
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldalio.sdk.android.databinding.WidgetPaymentActionsBinding
import com.peldalio.sdk.android.extensions.inflater
import com.peldalio.sdk.android.model.BrandSettings

/**
 * The numbered steps a pending payment still needs, numbered in the brand's primary colour.
 */
internal class PaymentActionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = WidgetPaymentActionsBinding.inflate(context.inflater, this, true)
    private val actionsAdapter = PaymentActionsAdapter()

    init {
        binding.actionsList.layoutManager = LinearLayoutManager(context)
        binding.actionsList.adapter = actionsAdapter
    }

    /**
     * Call before submitting actions, because the colour reaches only rows bound afterwards.
     */
    fun setBrandSettings(brandSettings: BrandSettings) {
        actionsAdapter.brandColor = brandSettings.brandPrimaryColor?.let {
            // Color.parseColor throws on text it cannot read, such as "#12"; runCatching turns
            // that into null, which leaves the layout's own colour.
            runCatching { Color.parseColor(it) }.getOrNull()
        }
    }

    fun submitActionsList(actions: List<String>) {
        actionsAdapter.submitList(actions)
    }
}
