package com.ixravel.util.glide;

import com.bumptech.glide.h_2;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;

import l7.a_2;

/**
 * Glide module that routes InputStream loads through OkHttp.
 */
public class UnsafeAppGlideModule extends a_2 {

  @Override
  public final void a(h_2 registry) {
    // Registers the OkHttp loader factory for InputStream data in the given registry.
    registry.j(InputStream.class, new OkHttpUrlLoader.Factory());
  }

}
