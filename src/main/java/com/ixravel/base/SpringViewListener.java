package com.ixravel.base;

import android.animation.Animator;
import android.view.View;

import p3.b_2;
import p3.d_2;
import p3.e_2;

/**
 * Shows the view when the animation starts and springs it to an absolute y when it ends.
 */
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
        d_2 anim = new d_2(view, b_2.q);
        e_2 spring = new e_2();
        // targetY is absolute pixels, not an offset.
        spring.i = targetY;
        spring.b(200f);
        spring.a(0.2f);
        anim.s = spring;
        anim.e();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
