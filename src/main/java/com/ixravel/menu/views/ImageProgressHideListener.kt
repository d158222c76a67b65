/*
 * Hides the fragment's filter shimmer as soon as a Glide image request finishes, whether it failed
 * or produced a drawable. Both callbacks return false, so Glide still goes on to set the loaded
 * image or the error drawable on the target.
 */
package com.ixravel.menu.views

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Reads the binding through the fragment on each callback, so the fragment's binding must still be
 * valid when the request completes.
 */
class ImageProgressHideListener(private val fragment: MenuItemFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        fragment.binding.filterShimmer.setVisibility(View.GONE)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding.filterShimmer.setVisibility(View.GONE)
        return false
    }
}
