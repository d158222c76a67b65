/*
 * Holds one shared DiskCacheStrategy constant, ALL, for image requests; the class cannot be
 * instantiated.
 */
package app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk caching the menu's images use: the source and the resized image are both kept.
 */
public final class CacheStrategies {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.ALL;

    private CacheStrategies() {
    }
}
