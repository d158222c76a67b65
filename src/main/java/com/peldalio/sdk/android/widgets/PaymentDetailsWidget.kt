/*
 * Inflates the details layout into itself and exposes one setter per field; the caller supplies
 * every value already formatted except the amount, which is formatted here.
 */
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldalio.sdk.android.databinding.WidgetPaymentDetailsBinding
import com.peldalio.sdk.android.extensions.inflater
import com.peldalio.sdk.android.widgets.checkouticon.CheckoutIconsAdapter

/**
 * The result screen's details: amount, transaction id (with a copy button), method and date.
 */
internal class PaymentDetailsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = WidgetPaymentDetailsBinding.inflate(context.inflater, this, true)
    private val iconsAdapter = CheckoutIconsAdapter()

    init {
        // The icons scroll sideways in a single row.
        binding.checkoutIcons.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.checkoutIcons.adapter = iconsAdapter
    }

    fun setAmount(amount: Double, currency: String) {
        // Uses the device locale: 12.5 with "USD" shows as "12.50 USD", or as "12,50 USD" where a
        // comma is the decimal mark.
        binding.amountText.text = String.format("%.2f %s", amount, currency)
    }

    fun setTransactionId(transactionId: String) {
        binding.transactionIdText.text = transactionId
    }

    fun setCheckoutIcons(icons: List<String>) {
        iconsAdapter.submitList(icons)
    }

    fun setPaidWith(methodName: String) {
        binding.paidWithText.text = methodName
    }

    fun setPaidDate(date: String) {
        binding.paidDateText.text = date
    }

    fun setCopyClickCallback(callback: () -> Unit) {
        // Each call replaces the previous listener; the widget copies nothing itself, so the
        // callback must do it.
        binding.copyButton.setOnClickListener { callback() }
    }
}
