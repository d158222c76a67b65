/*
 * A Glide request listener for a combo item card's image. Both callbacks return false, which tells
 * Glide the event is not consumed, so Glide itself sets the loaded drawable or the request's error
 * drawable on the target.
 */
package com.ixravel.menu.adapters;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listens to the image load of a combo item's card: a failed load shows the placeholder image.
 */
public final class ModifierImageTarget implements RequestListener<Drawable> {
    public final ComboItemListAdapter.ViewHolderData holder;

    public ModifierImageTarget(ComboItemListAdapter.ViewHolderData holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide put the error drawable in place.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // False lets Glide put the loaded drawable into the target as usual.
        return false;
    }
}
