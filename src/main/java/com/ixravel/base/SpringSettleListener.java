/*
 * Second stage of the layout-triggered spring animation: it shows the view when the YoYo technique
 * starts and, when that ends, starts a spring on the view's Y toward the Y read at layout plus
 * offsetDp converted to pixels. The view, activity and offset come from the
 * GlobalLayoutSpringListener that created it.
 */
package com.ixravel.base;

import android.animation.Animator;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import app.core.DimensionUtils;

public final class SpringSettleListener implements Animator.AnimatorListener {

    public final GlobalLayoutSpringListener layoutListener;
    public final float startY;

    public SpringSettleListener(GlobalLayoutSpringListener layoutListener, float startY) {
        this.layoutListener = layoutListener;
        this.startY = startY;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        layoutListener.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SpringAnimation anim = new SpringAnimation(layoutListener.view, DynamicAnimation.Y);
        SpringForce spring = new SpringForce();
        spring.setFinalPosition(startY + DimensionUtils.dpToPx(layoutListener.activity, layoutListener.offsetDp));
        // Stiffness 200 and damping ratio 0.2 equal SpringForce.STIFFNESS_LOW and
        // DAMPING_RATIO_HIGH_BOUNCY, so the view overshoots and bounces before settling.
        spring.setStiffness(200f);
        spring.setDampingRatio(0.2f);
        anim.setSpring(spring);
        anim.start();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
