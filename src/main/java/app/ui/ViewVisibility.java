/*
 * Small helpers for View visibility. isVisible compares against 0, the value of View.VISIBLE, and
 * hide uses GONE, so the view also gives up its layout space.
 */
package app.ui;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewVisibility {
   public static final boolean isVisible(@NotNull View view) {
      return view.getVisibility() == 0;
   }

   public static final void hide(@NotNull View view) {
      view.setVisibility(View.GONE);
   }

   public static final void show(@NotNull View view) {
      view.setVisibility(View.VISIBLE);
   }
}
