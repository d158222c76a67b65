/*
 * Glide request listener that switches a campaign card between its image and its progress bar when
 * the image load finishes.
 */
package app.promotions;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final CampaignAdapter.CampaignViewHolder holder;

    public ImageLoadListener(CampaignAdapter.CampaignViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, @NotNull Object model, @NotNull Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        // On failure the image is hidden but keeps its space, and the progress bar is shown.
        holder.binding.image.setVisibility(View.INVISIBLE);
        ((ProgressBar) holder.binding.progress).setVisibility(View.VISIBLE);
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(@NotNull Drawable resource, @NotNull Object model, Target<Drawable> target, @NotNull DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");

        // The image is made visible again because a recycled holder may have hidden it after an
        // earlier failed load; the progress bar is removed from layout.
        holder.binding.image.setVisibility(View.VISIBLE);
        ((ProgressBar) holder.binding.progress).setVisibility(View.GONE);
        // Returning false lets Glide put the drawable into the target itself.
        return false;
    }
}
