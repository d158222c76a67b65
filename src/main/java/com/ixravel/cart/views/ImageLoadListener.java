/*
 * Glide listener for the cart's image that ties the visibility of the included layout's root to
 * the load result. A failed load hides the root and a ready image shows it. Both callbacks return
 * false, so Glide still does its own handling and sets the drawable or the error placeholder on
 * the target. Both read the fragment's late-initialised binding and throw if it is not yet set.
 */
package com.ixravel.cart.views;

import app.binding.FormScreenBinding;

import app.errors.CartBinding;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final CartFragment this$0;

    public ImageLoadListener(CartFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @NotNull Object model, @NotNull Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        CartBinding binding = this.this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FormScreenBinding) binding.formScreen).includedBinding.root.setVisibility(View.GONE);
        // Returning true would tell Glide the failure was handled, and Glide would stop updating
        // the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        CartBinding binding = this.this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FormScreenBinding) binding.formScreen).includedBinding.root.setVisibility(View.VISIBLE);
        return false;
    }
}
