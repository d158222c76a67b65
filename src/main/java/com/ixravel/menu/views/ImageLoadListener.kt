/*
 * Listens to the Glide image load and hides the shimmer placeholder as soon as the load ends. It
 * does this whether the load fails or succeeds.
 */
package com.ixravel.menu.views

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    private val fragment: MenuItemFragment,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        fragment.binding.filterShimmer.visibility = View.GONE
        // Returning false leaves Glide to finish as usual, so its error drawable is still applied
        // to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        fragment.binding.filterShimmer.visibility = View.GONE
        // Returning false lets Glide set the loaded drawable on the target itself.
        return false
    }
}
