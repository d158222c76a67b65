/*
 * A Glide request listener that sets one ingredient row's image visibility from the load result:
 * hidden when the load fails, shown when the drawable is ready, so a row without an image takes no
 * space.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixravel.menu.viewholders.IngredientViewHolder;

/**
 * Shows an ingredient's image once it has loaded and hides the image view when it can't be had.
 */
public final class IngredientImageListener implements RequestListener<Drawable> {
    public final IngredientViewHolder holder;

    public IngredientImageListener(IngredientViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.image.setVisibility(View.GONE);
        // Returning false leaves Glide to handle the result as usual, so the target still gets the
        // drawable or the error placeholder; only visibility is changed here.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.image.setVisibility(View.VISIBLE);
        return false;
    }
}
