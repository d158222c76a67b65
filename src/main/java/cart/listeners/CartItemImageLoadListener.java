/*
 * Glide request listener for a cart row's image: it shows the row's image view once a resource is
 * ready and changes nothing when loading fails.
 */
package cart.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixravel.cart.views.CartMenuItemViewHolder;

public final class CartItemImageLoadListener implements RequestListener {
    public final CartMenuItemViewHolder holder;

    public CartItemImageLoadListener(CartMenuItemViewHolder cartMenuItemViewHolder) {
        this.holder = cartMenuItemViewHolder;
    }

    public final boolean onLoadFailed(GlideException e, Object obj, Target target, boolean z) {
        // Returning false lets Glide carry on with its usual failure handling. The image view's
        // visibility is left as it was.
        return false;
    }

    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        // Only visibility changes here. Returning false lets Glide still deliver the drawable to
        // the target itself.
        this.holder.image.setVisibility(View.VISIBLE);
        return false;
    }
}
