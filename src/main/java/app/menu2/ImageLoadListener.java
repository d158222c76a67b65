/*
 * Glide request listener that shows or hides a menu item row's image. A failed load makes the
 * image view INVISIBLE, which keeps its space in the layout, and a ready image makes it visible
 * again.
 */
package app.menu2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class ImageLoadListener implements RequestListener {
    public final MenuItemAdapter.ItemViewHolder adapter;

    public ImageLoadListener(MenuItemAdapter.ItemViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        adapter.binding.imageItem.setVisibility(View.INVISIBLE);
        // Returning false lets Glide continue with its normal handling, so the target still gets
        // the error or the loaded image.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        adapter.binding.imageItem.setVisibility(View.VISIBLE);
        return false;
    }
}
