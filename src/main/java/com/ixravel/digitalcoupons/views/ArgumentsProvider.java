/*
 * Supplies a fragment's argument Bundle as a zero-argument Kotlin function and fails at once when
 * the fragment has none. DigitalCouponFragment hands it to NavArgsLazy, which calls it on first
 * access to the navigation arguments.
 */
package com.ixravel.digitalcoupons.views;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public final Object invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments == null) {
         // A fragment created without a Bundle fails here, on its first args access.
         throw new IllegalStateException(c_2.j("Fragment ").append(this.fragment).append(" has null arguments").toString());
      } else {
         return arguments;
      }
   }

   public ArgumentsProvider(Fragment fragment) {
      // The 0 is the function's arity, matching Function0.
      super(0);
      this.fragment = fragment;
   }
}
