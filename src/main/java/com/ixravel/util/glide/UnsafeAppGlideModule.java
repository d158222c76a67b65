/*
 * Swaps Glide's loader from GlideUrl to InputStream for OkHttp's, so URL images are fetched
 * through OkHttpUrlLoader.
 */
package com.ixravel.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;

public class UnsafeAppGlideModule extends AppGlideModule {

  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry) {
    // replace removes every loader already registered for this model and data pair before adding
    // this one.
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
  }

}
