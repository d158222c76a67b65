/*
 * Static factory for Glide options. Both request-option methods return a new RequestOptions with
 * DiskCacheStrategy.ALL, so a caller can change one without affecting another request.
 * defaultTransition returns a cross-fade.
 */
package app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide options the app loads menu images with: category and item images are kept in the disk
 * cache (so a preloaded menu shows offline), and list images fade in.
 */
public final class ImageLoadCallback {

    private ImageLoadCallback() {
    }

    public static RequestOptions forCategory() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static RequestOptions forMenuItem() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static DrawableTransitionOptions defaultTransition() {
        // Uses Glide's default cross-fade duration.
        return DrawableTransitionOptions.withCrossFade();
    }
}
