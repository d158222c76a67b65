/*
 * Glide listener that ties an ImageView's visibility to the outcome of its load. The view is
 * removed from layout on failure and shown when a drawable arrives. Returning false in both
 * callbacks leaves Glide's normal handling of the target in place.
 */
package com.ixravel.menu.views

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageVisibilityListener(private val view: ImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // GONE rather than INVISIBLE, so a failed image takes no layout space.
        view.visibility = View.GONE
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        view.visibility = View.VISIBLE
        return false
    }

}
