/*
 * Shows a list of action strings as rows: each row's binding receives the text and its adapter
 * position, and the row's number is tinted with brandColor when one is set.
 */
package com.peldalio.sdk.android.widgets

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peldalio.sdk.android.databinding.ItemPaymentActionBinding
import com.peldalio.sdk.android.extensions.inflater
import com.peldalio.sdk.android.widgets.checkouticon.CheckoutIconsDiffCallback

internal class PaymentActionsAdapter :
    ListAdapter<String, PaymentActionsAdapter.ViewHolder>(CheckoutIconsDiffCallback()) {
    /**
     * Read only when a row binds; setting it does not redraw rows already on screen.
     */
    var brandColor: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPaymentActionBinding.inflate(parent.context.inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position, brandColor)
    }

    class ViewHolder(private val binding: ItemPaymentActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int, brandColor: Int?) {
            binding.setModel(item)
            binding.setPosition(position)
            brandColor?.let { binding.positionText.setTextColor(it) }
            // Applies the bindings now, so the row is measured with its new text instead of one
            // frame later.
            binding.executePendingBindings()
        }
    }
}
