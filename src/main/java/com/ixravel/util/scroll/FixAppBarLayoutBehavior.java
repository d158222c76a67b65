package com.ixravel.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import e3.d0_2;
import e3.k0_2;
import e3.n_2;

import java.util.WeakHashMap;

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
            // u() is the current top offset, ranging from 0 (fully expanded) to -totalScrollRange
            // (fully collapsed).
            final int currScroll = u();
            if ((dy < 0 && currScroll == 0) || (dy > 0 && currScroll == -abl.getTotalScrollRange())) {
                WeakHashMap<View, k0_2> viewAnimators = d0_2.a;
                // stop the target's non-touch nested scroll
                if (target instanceof n_2) {
                    ((n_2) target).a(1);
                }
            }
        }
    }

    /**
     * Passes axes where handleFlingStop expects dy, and casts parent to AppBarLayout, so a
     * different parent throws ClassCastException.
     */
    @Override
    public final void m(@NonNull View parent,
                          @NonNull View target, int axes, int type) {
        handleFlingStop(axes, (AppBarLayout) parent, target, type);
    }
}
