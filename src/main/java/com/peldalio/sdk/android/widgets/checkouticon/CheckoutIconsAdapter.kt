package com.peldalio.sdk.android.widgets.checkouticon

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load
import com.peldalio.sdk.android.databinding.ItemIconBinding
import com.peldalio.sdk.android.extensions.inflater

/**
 * Shows one remote icon per list entry, where each entry is the image source passed to Coil's
 * load.
 */
internal class CheckoutIconsAdapter :
    ListAdapter<String, CheckoutIconsAdapter.ViewHolder>(CheckoutIconsDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Items that come back null are skipped, leaving the recycled view with whatever it showed
        // before.
        item?.let {
            holder.bind(it)
        }
    }
    class ViewHolder private constructor(private val binding: ItemIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            val context = binding.root.context
            // Builds a new ImageLoader on every bind so the SVG decoder is registered for
            // this load.
            val imageLoader = ImageLoader.Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()
            // Loading through the custom loader lets the SVG decoder decode this item
            // when it is an SVG.
            binding.iv.load(item, imageLoader)
            binding.executePendingBindings()
        }
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = parent.context.inflater
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val binding = ItemIconBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
