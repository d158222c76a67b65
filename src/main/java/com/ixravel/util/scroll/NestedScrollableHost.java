/*
 * Wraps one scrollable child inside a ViewPager2 and decides, for each gesture, whether the pager
 * may take it over. It asks its direct parent, which passes the request up to the pager, to allow
 * or block interception, then returns the FrameLayout default. A down event stores its position,
 * and later moves are measured from that position against touchSlop.
 */
package com.ixravel.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NestedScrollableHost extends FrameLayout {

  public float lastTouchX;
  public float lastTouchY;
  public int touchSlop;

  @Override
  public final boolean onInterceptTouchEvent(@NotNull MotionEvent e) {
    handleInterceptTouchEvent(e);
    return super.onInterceptTouchEvent(e);
  }

  public NestedScrollableHost(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
  }

  private View getChild() {
    return this.getChildCount() > 0 ? this.getChildAt(0) : null;
  }

  private ViewPager2 getParentViewPager() {
    ViewParent parent = this.getParent();
    View v = parent instanceof View ? (View) parent : null;

    // walk up the view hierarchy until a ViewPager2 is found
    while (v != null && !(v instanceof ViewPager2)) {
      parent = v.getParent();
      v = parent instanceof View ? (View) parent : null;
    }

    return v instanceof ViewPager2 ? (ViewPager2) v : null;
  }

  public final boolean canScroll(int orientation, float delta) {
    boolean canScroll = false;
    // The sign is flipped because a finger moving by a positive delta scrolls the content toward
    // the negative direction. For example, delta 12 gives direction -1, and delta 0 gives 0.
    int direction = -((int)Math.signum(delta));
    switch(orientation) {
      case ViewPager2.ORIENTATION_HORIZONTAL:
        View child = this.getChild();
        canScroll = child == null? false: child.canScrollHorizontally(direction);
        break;

      case ViewPager2.ORIENTATION_VERTICAL:
        child = this.getChild();
        canScroll = child == null? false: child.canScrollVertically(direction);
        break;

      default:
        throw new IllegalArgumentException();
    }
    return canScroll;
  }

  private void handleInterceptTouchEvent(MotionEvent e) {
    ViewPager2 parentViewPager = this.getParentViewPager();
    if (parentViewPager != null) {
      int orientation = parentViewPager.getOrientation();
      // When the child cannot scroll either way, nothing is requested and the pager handles the
      // gesture as usual.
      if (this.canScroll(orientation, (float)-1) || this.canScroll(orientation, (float)1)) {
        if (e.getAction() == 0) {
          this.lastTouchX = e.getX();
          this.lastTouchY = e.getY();
          // On ACTION_DOWN the pager is blocked until a move shows which way the gesture goes.
          this.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == 2) {
          float dx = e.getX() - this.lastTouchX;
          float dy = e.getY() - this.lastTouchY;
          boolean isVpHorizontal = orientation == 0;

          // movement along the pager's own axis counts half
          float scaledDx = Math.abs(dx) * (float)(isVpHorizontal ? 0.5 : 1);
          float scaledDy = Math.abs(dy) * (float)(isVpHorizontal?1:0.5);
          // Take a horizontal pager with touchSlop 16, dx 40 and dy 10. Then scaledDx is 20 and
          // scaledDy is 10, which passes the slop. Since dx dominates, canScroll(0, 40) checks
          // whether the child can scroll left, blocking the pager if it can and releasing it if
          // not.
          if (scaledDx > (float)this.touchSlop || scaledDy > (float)this.touchSlop) {
            // Movement mostly across the pager's own axis releases the pager.
            if (isVpHorizontal == (scaledDy > scaledDx)) {
              this.getParent().requestDisallowInterceptTouchEvent(false);
            } else if (this.canScroll(orientation, isVpHorizontal?dx:dy)) {
              this.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
              this.getParent().requestDisallowInterceptTouchEvent(false);
            }
          }
        }

      }
    }
  }
}
