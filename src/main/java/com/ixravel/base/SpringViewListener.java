/*
 * Animator listener for the float form of animateSpringView: it shows the view at the start of the
 * YoYo technique and, at its end, springs the view's Y to the absolute pixel position targetY.
 */
package com.ixravel.base;

import android.animation.Animator;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public final class SpringViewListener implements Animator.AnimatorListener {

    public final View view;
    public final float targetY;

    public SpringViewListener(View view, float targetY) {
        this.view = view;
        this.targetY = targetY;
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
        SpringAnimation anim = new SpringAnimation(view, DynamicAnimation.Y);
        SpringForce spring = new SpringForce();
        spring.setFinalPosition(targetY);
        // Uses the same low stiffness and 0.2 damping as SpringSettleListener, so both spring
        // paths bounce alike.
        spring.setStiffness(200f);
        spring.setDampingRatio(0.2f);
        anim.setSpring(spring);
        anim.start();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
