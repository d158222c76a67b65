/*
 * Smoothly scrolls a RecyclerView to a position with a SnapScroller, so the target item ends
 * aligned with the start of the list.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollUtils {
   public static void smoothScrollTo(RecyclerView recyclerView, int position) {
      Context context = recyclerView.getContext();
      // -1 snaps the target item to the start of the list
      RecyclerView.SmoothScroller smoothScroller = new SnapScroller(-1, context);
      smoothScroller.setTargetPosition(position);
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      // Without a layout manager the call does nothing.
      if (layoutManager != null) {
         layoutManager.startSmoothScroll(smoothScroller);
      }

   }
}
