/*
 * A LinearSmoothScroller that uses one fixed snap preference on both axes: -1 aligns the target
 * with the start, 1 with the end, and 0 scrolls only as far as needed.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapScroller extends LinearSmoothScroller {
   public final int snapPreference;

   public SnapScroller(int snapPreference, Context context) {
      super(context);
      this.snapPreference = snapPreference;
   }

   @Override
   public final int getHorizontalSnapPreference() {
      return this.snapPreference;
   }

   @Override
   public final int getVerticalSnapPreference() {
      return this.snapPreference;
   }
}
