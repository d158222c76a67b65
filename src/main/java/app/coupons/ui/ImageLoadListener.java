package app.coupons.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Image request listener that returns {@code false} from both callbacks,
 * so the default handling of the request runs.
 */
public final class ImageLoadListener implements RequestListener {

    /**
     * Returning false leaves the failure to the default handling of the request.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @NotNull Object model, @NotNull Target target, boolean isFirstResource) {
        return false;
    }

    /**
     * Returning false lets the resource be delivered to the target as usual.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
