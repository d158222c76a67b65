package com.ixravel.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.NestedScrollingChild2;

/**
 * Stops the fling of the scrolling target once the app bar is fully expanded or collapsed.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public final void onNestedPreScroll(@NonNull final CoordinatorLayout parent,
                              @NonNull final AppBarLayout abl,
                              @NonNull final View target, final int dx, final int dy,
                              @NonNull final int[] consumed, final int type) {
        super.onNestedPreScroll(parent, abl, target, dx, dy, consumed, type);
        handleFlingStop(dy, abl, target, type);
    }

    /**
     * Stops the target's non-touch scroll once the bar cannot move further: at offset 0 while
     * scrolling up, or at -totalScrollRange while scrolling down.
     */
    public final void handleFlingStop(int dy, final AppBarLayout abl, final View target, final int type) {
        // type 1 (non-touch) means the scroll comes from a fling, not from a touch
        if (type == 1) {
            // getTopAndBottomOffset() is the current top offset, ranging from 0 (fully expanded) to -totalScrollRange
            // (fully collapsed).
            final int currScroll = getTopAndBottomOffset();
            if ((dy < 0 && currScroll == 0) || (dy > 0 && currScroll == -abl.getTotalScrollRange())) {
                // stop the target's non-touch nested scroll
                if (target instanceof NestedScrollingChild2) {
                    ((NestedScrollingChild2) target).stopNestedScroll(1);
                }
            }
        }
    }

    /**
     * Passes the unconsumed vertical scroll as handleFlingStop's dy.
     */
    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout parent,
                          @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int axes, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, parent, target, dxConsumed, dyConsumed, dxUnconsumed, axes, type, consumed);
        handleFlingStop(axes, (AppBarLayout) parent, target, type);
    }
}
