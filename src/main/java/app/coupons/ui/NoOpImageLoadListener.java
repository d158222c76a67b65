package app.coupons.ui;

import n7.h_2;
import o7.g_2;
import w6.a_2;
import y6.r_2;

/**
 * Image request listener whose callbacks both return {@code false},
 * so the default handling of the request runs.
 */
public final class NoOpImageLoadListener implements h_2 {

    /**
     * Returning false lets the default failure handling run.
     */
    @Override
    public boolean onLoadFailed(r_2 e, Object model, g_2 target, boolean isFirstResource) {
        return false;
    }

    /**
     * Returning false lets the resource reach the target as usual.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, g_2 target,
                                   a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
