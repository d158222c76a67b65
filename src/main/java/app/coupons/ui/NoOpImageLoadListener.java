package app.coupons.ui;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Image request listener whose callbacks both return {@code false},
 * so the default handling of the request runs.
 */
public final class NoOpImageLoadListener implements RequestListener {

    /**
     * Returning false lets the default failure handling run.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    /**
     * Returning false lets the resource reach the target as usual.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
