/*
 * Tells DiffUtil that two string items are the same item only when they are one reference, and
 * unchanged when their text is equal.
 */
package com.peldalio.sdk.android.widgets.checkouticon

import androidx.recyclerview.widget.DiffUtil

internal class CheckoutIconsDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
