package com.ixravel.cart.views;

import android.graphics.drawable.Drawable;

import ap.Intrinsics;

import n7.RequestListener;

import o7.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import w6.DataSource;

import y6.GlideException;

/**
 * Watches loads without changing them. Returning false in both callbacks leaves Glide's default
 * handling in place.
 */
public final class NoOpImageLoadListener implements RequestListener<Drawable> {
    public NoOpImageLoadListener() {
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @NotNull Object model, @NotNull Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.f(model, "model");
        Intrinsics.f(target, "target");
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.f(model, "model");
        Intrinsics.f(target, "target");
        Intrinsics.f(dataSource, "dataSource");
        return false;
    }
}
