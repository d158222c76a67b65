/*
 * Animator listener that makes its view visible when the animation starts and ignores end, repeat
 * and cancel; animateView uses it so a view can stay hidden until animated.
 */
package com.ixravel.base;

import android.animation.Animator;
import android.view.View;

public final class ShowOnStartListener implements Animator.AnimatorListener {

    public final View view;

    public ShowOnStartListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
