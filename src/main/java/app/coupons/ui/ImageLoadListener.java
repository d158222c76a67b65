package app.coupons.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import n7.h_2;
import o7.g_2;
import w6.a_2;
import y6.r_2;

/**
 * Image request listener that returns {@code false} from both callbacks,
 * so the default handling of the request runs.
 */
public final class ImageLoadListener implements h_2 {

    /**
     * Returning false leaves the failure to the default handling of the request.
     */
    @Override
    public boolean onLoadFailed(@Nullable r_2 e, @NotNull Object model, @NotNull g_2 target, boolean isFirstResource) {
        return false;
    }

    /**
     * Returning false lets the resource be delivered to the target as usual.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, g_2 target, a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
